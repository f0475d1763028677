/*
 * Carries the context of a tooltip being built: the stack, the player, the list of lines and the
 * tooltip flags, all fixed at construction.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Minimal NeoForge ItemTooltipEvent-compatible POJO.
 */
public class ItemTooltipEvent {
    private final ItemStack stack;
    private final Player player;
    /**
     * getToolTip and getTooltipElements both return this exact list from the constructor, not a
     * copy, so lines added through either appear in the caller's list.
     */
    private final List<Component> tooltip;
    private final TooltipFlag flags;

    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> tooltip, TooltipFlag flags) {
        this.stack = stack;
        this.player = player;
        this.tooltip = tooltip;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public Player getEntity() {
        return player;
    }

    public List<Component> getToolTip() {
        return tooltip;
    }

    public List<Component> getTooltipElements() {
        return tooltip;
    }

    public TooltipFlag getFlags() {
        return flags;
    }
}
