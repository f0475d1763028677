/*
 * Declares the oil effects registry with its none entry, and reads which oil a stack carries. The
 * id text stored under OIL_TAG in the stack's custom data is parsed and looked up in that
 * registry. The tests expect NONE back for a stack without oil, for an id never registered, and
 * for text that is not an id.
 */
package org.obdanix.spartanweaponryunofficial.util;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.obdanix.spartanweaponryunofficial.api.oil.OilEffect;
import org.obdanix.spartanweaponryunofficial.fabric.registry.CustomRegistries;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;

public final class OilHelper {
    public static final ResourceKey<Registry<OilEffect>> OIL_EFFECTS_KEY =
            ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "oil_effects"));
    /** The key of the oil id in a stack's custom data. */
    public static final String OIL_TAG = "Oil";

    public static final DeferredRegister<OilEffect> OIL_EFFECTS = DeferredRegister.create(OIL_EFFECTS_KEY, "spartan_weaponry_unofficial");
    /** White, so a stack without oil keeps its own colours. */
    public static final DeferredHolder<OilEffect, OilEffect> NONE = OIL_EFFECTS.register("none", () -> new OilEffect(0xFFFFFF));

    private OilHelper() {}

    /**
     * The oil named in the stack's custom data; the registry's default, none, when there is no oil or
     * an unknown one.
     */
    public static OilEffect getOilFromStack(ItemStack stack) {
        // Reading through copyTag works on a copy, so looking up the oil leaves the stack
        // unchanged. A stack without the component falls back to CustomData.EMPTY.
        String id = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getStringOr(OIL_TAG, "");
        // tryParse gives null instead of throwing on text that is not a valid id.
        return CustomRegistries.customOf(OIL_EFFECTS_KEY).getValue(Identifier.tryParse(id));
    }
}
