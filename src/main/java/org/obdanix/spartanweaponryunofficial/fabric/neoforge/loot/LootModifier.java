package org.obdanix.spartanweaponryunofficial.fabric.neoforge.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Stub of {@code net.neoforged.neoforge.common.loot.LootModifier}.
 *
 * <p>A loot modifier with N {@link LootItemCondition} predicates only fires
 * when ALL conditions hold, then calls {@link #doApply(ObjectArrayList, LootContext)}.
 */
public abstract class LootModifier implements IGlobalLootModifier {
  /** The predicates passed at construction time. */
  protected final LootItemCondition[] conditions;

  /** Application priority. */
  protected final int priority;

  private final Predicate<LootContext> combinedConditions;

  protected LootModifier(LootItemCondition[] conditionsIn, int priority) {
    // Stored without copying; the predicate below iterates this same array.
    this.conditions = conditionsIn;
    this.priority = priority;
    // Every condition must pass, and checking stops at the first one that fails. With an empty
    // array the predicate is true, so the modifier always fires.
    this.combinedConditions = ctx -> {
      for (LootItemCondition c : conditionsIn) {
        if (!c.test(ctx)) return false;
      }
      return true;
    };
  }

  /**
   * Convenience: gives subclasses a {@code Codec<LootItemCondition[]>} they
   * can plug into their {@code MapCodec} record.
   */
  protected static Codec<LootItemCondition[]> codecStart() {
    // Decodes a list into an array and encodes back through List.of, which rejects null entries.
    return LootItemCondition.DIRECT_CODEC
        .listOf()
        .xmap(list -> list.toArray(LootItemCondition[]::new), List::of);
  }

  /** Apply this modifier to {@code generatedLoot}, gated on {@code ctx}. */
  @Override
  public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext ctx) {
    if (this.combinedConditions.test(ctx)) {
      return doApply(generatedLoot, ctx);
    }
    // Conditions failed, so the incoming list is handed back untouched.
    return generatedLoot;
  }

  /** Subclasses mutate/replace the loot list here. Conditions already matched. */
  protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
