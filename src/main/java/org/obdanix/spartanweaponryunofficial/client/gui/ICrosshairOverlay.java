/*
 * A hook for drawing a custom crosshair for a held stack, given the graphics target and frame
 * timing.
 */
package org.obdanix.spartanweaponryunofficial.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public interface ICrosshairOverlay {

    void render(GuiGraphicsExtractor guiGraphics, DeltaTracker partialTicks, ItemStack stack);
}
