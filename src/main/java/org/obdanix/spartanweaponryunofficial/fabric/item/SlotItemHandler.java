/*
 * Adapts an IItemHandler to a vanilla Slot. Slot's constructor needs a Container, so a
 * SimpleContainer subclass forwards its reads and writes to the handler. The overrides below read
 * the handler directly at this slot's index.
 */
package org.obdanix.spartanweaponryunofficial.fabric.item;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * 以 {@link IItemHandler} 为后端的槽位，构造签名与 NeoForge 的 {@code SlotItemHandler} 相同。
 */
public class SlotItemHandler extends Slot {

    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(forwardingContainer(handler), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    /** 构建一个把读写转发给 handler 的容器，供 {@link Slot} 父类使用；
     *  容器大小取创建时的槽位数。 */
    private static Container forwardingContainer(IItemHandler handler) {
        // The container's size is fixed to the handler's slot count at construction, so the
        // container does not track later changes to that count.
        return new SimpleContainer(handler.getSlots()) {
            @Override
            public ItemStack getItem(int slot) {
                return handler.getStackInSlot(slot);
            }

            @Override
            public void setItem(int slot, ItemStack stack) {
                // The slot is emptied first by extracting up to Integer.MAX_VALUE items. The new
                // stack then replaces the contents instead of merging with them.
                handler.extractItem(slot, Integer.MAX_VALUE, false);
                handler.insertItem(slot, stack, false);
                setChanged();
            }
        };
    }

    public IItemHandler getIItemHandler() {
        return handler;
    }

    @Override
    public ItemStack getItem() {
        return handler.getStackInSlot(index);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return handler.isItemValid(index, stack);
    }

    @Override
    public int getMaxStackSize() {
        return handler.getSlotLimit(index);
    }

    @Override
    public ItemStack remove(int amount) {
        // The extraction is not simulated, so the items really leave the handler.
        return handler.extractItem(index, amount, false);
    }

    @Override
    public boolean mayPickup(Player player) {
        // Pickup is allowed whenever the slot holds something; the player is not checked.
        return !handler.getStackInSlot(index).isEmpty();
    }
}
