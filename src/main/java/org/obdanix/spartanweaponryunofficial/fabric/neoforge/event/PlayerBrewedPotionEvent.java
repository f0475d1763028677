/*
 * Pairs a player with the item stack they brewed, both fixed at construction.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Minimal NeoForge PlayerBrewedPotionEvent-compatible POJO.
 */
public class PlayerBrewedPotionEvent {
    private final Player entity;
    /**
     * Kept as the reference passed in, so changes to the stack are shared with the caller.
     */
    private final ItemStack stack;

    public PlayerBrewedPotionEvent(Player entity, ItemStack stack) {
        this.entity = entity;
        this.stack = stack;
    }

    public Player getEntity() {
        return entity;
    }

    public ItemStack getStack() {
        return stack;
    }
}
