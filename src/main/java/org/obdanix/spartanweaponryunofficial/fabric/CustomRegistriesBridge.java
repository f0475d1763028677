/*
 * Builds the registry key spartan_weaponry_unofficial:oil_effects for OilEffect and asks
 * CustomRegistries to create that registry under the mod's namespace, passing
 * spartan_weaponry_unofficial:none as the extra identifier.
 */
package org.obdanix.spartanweaponryunofficial.fabric;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.obdanix.spartanweaponryunofficial.api.oil.OilEffect;
import org.obdanix.spartanweaponryunofficial.fabric.registry.CustomRegistries;

final class CustomRegistriesBridge {

    private CustomRegistriesBridge() {}

    static void ensureOilEffectsDefaultRegistry() {
        ResourceKey<Registry<OilEffect>> key = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "oil_effects"));
        CustomRegistries.createCustomRegistry(key, "spartan_weaponry_unofficial", Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "none"));
    }
}
