package org.obdanix.spartanweaponryunofficial.fabric.neoforge.loot;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/**
 * Stub of {@code net.neoforged.neoforge.common.loot.IGlobalLootModifier}.
 *
 * <p>A global loot modifier exposes its codec and transforms generated loot.
 */
public interface IGlobalLootModifier {
  /**
   * Codec that serializes this modifier's configuration.
   */
  MapCodec<? extends IGlobalLootModifier> codec();

  /**
   * Callers must use the returned list; an implementation may return the input or a new list.
   */
  ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
