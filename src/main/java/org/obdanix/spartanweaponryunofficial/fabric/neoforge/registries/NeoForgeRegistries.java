/*
 * Names two registry keys, one for loot modifier codecs and one for condition codecs; the class
 * builds no registry itself.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.conditions.ICondition;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.loot.IGlobalLootModifier;

/**
 * Stub of {@code net.neoforged.neoforge.registries.NeoForgeRegistries}.
 *
 * <p>The keys live under the {@code spartanweaponry_shim} namespace so call
 * sites that build a
 * {@code DeferredRegister.create(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MOD_ID)}
 * compile.
 */
public final class NeoForgeRegistries {
  /**
   * Blocks instantiation, since the class only holds nested constants.
   */
  private NeoForgeRegistries() {}

  public static final class Keys {
    /**
     * A key's identity comes from its namespace plus path, so renaming either makes lookups under
     * the old key miss.
     */
    public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
        ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("spartanweaponry_shim", "global_loot_modifier_serializers"));

    /**
     * Its own path keeps this key distinct from the loot modifier key in the same namespace.
     */
    public static final ResourceKey<Registry<Codec<? extends ICondition>>> CONDITION_CODECS =
        ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("spartanweaponry_shim", "condition_codecs"));
  }
}
