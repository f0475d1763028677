/*
 * Wraps a typed provider for ItemCapability.registerProvider and casts the untyped context to C
 * without a check. For a Void capability the context is simply passed along.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities;

import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * NeoForge {@code RegisterCapabilitiesEvent} 的简易替代：把提供者绑定到 capability。
 */
public class RegisterCapabilitiesEvent {

    public <T, C> void registerItem(ItemCapability<T, C> capability, BiFunction<ItemStack, C, T> provider, Item... items) {
        capability.registerProvider((stack, context) -> provider.apply(stack, (C) context), items);
    }
}
