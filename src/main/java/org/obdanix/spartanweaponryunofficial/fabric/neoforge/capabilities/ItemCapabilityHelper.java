package org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities;

import net.minecraft.world.item.ItemStack;

/**
 * {@code ItemStack} 的 capability 查询辅助；stack 为 {@code null} 时返回 {@code null}。
 */
public final class ItemCapabilityHelper {
    private ItemCapabilityHelper() {}

    public static <T, C> T getCapability(ItemStack stack, ItemCapability<T, C> capability) {
        // The context is always null here, so providers reached through this helper must accept a
        // null context.
        return stack == null ? null : capability.getCapability(stack, null);
    }
}
