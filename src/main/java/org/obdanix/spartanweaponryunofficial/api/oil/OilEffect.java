/*
 * Holds one fixed colour, and getColor returns it for every stack, whatever stack is passed.
 */
package org.obdanix.spartanweaponryunofficial.api.oil;

import net.minecraft.world.item.ItemStack;

/**
 * An oil that can be applied to a weapon; its colour tints the oiled stack.
 */
public class OilEffect {
	private final int color;

	public OilEffect(int colorIn) {
		color = colorIn;
	}

	public int getColor(ItemStack stack) {
		return color;
	}
}
