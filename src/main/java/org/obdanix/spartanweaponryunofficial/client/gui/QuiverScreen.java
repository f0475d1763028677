/*
 * Client screen for QuiverMenu, drawn as a plain panel sized to the menu's slot layout.
 */
package org.obdanix.spartanweaponryunofficial.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;

public class QuiverScreen extends AbstractContainerScreen<QuiverMenu> {

	public QuiverScreen(QuiverMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		// In QuiverMenu the hotbar slots start at y = 109 and are 16 pixels tall, ending at 125,
		// so a height of 133 leaves an 8-pixel margin below them.
		imageHeight = 133;
	}

	/**
	 * A plain grey panel stands in for the background texture.
	 */
	@Override
	protected void extractBackground(GuiGraphicsExtractor guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
	}
}
