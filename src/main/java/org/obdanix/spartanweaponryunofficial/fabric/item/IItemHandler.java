package org.obdanix.spartanweaponryunofficial.fabric.item;

import net.minecraft.world.item.ItemStack;

/**
 * Fabric 端的物品库存接口，沿用 NeoForge {@code IItemHandler} 的方法形状。
 */
public interface IItemHandler {

    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** 向槽位插入物品；simulate 为 true 时仅模拟。 */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** 从槽位提取最多 {@code amount} 个物品；simulate 为 true 时仅模拟。 */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    /**
     * This value is reported by SlotItemHandler as the slot's max stack size.
     */
    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
