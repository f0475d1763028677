// Stand-in for Minecraft's AbstractContainerScreen: a menu's screen draws its background, then the slots' stacks.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, partialTick, mouseX, mouseY);
        graphics.drawString(font, title, leftPos + 8, topPos + 6, 0xFF404040);
        for (Slot slot : menu.slots) {
            // Each filled slot shows its item's name as text, where the game draws the item and
            // its count.
            if (slot.hasItem()) graphics.drawString(font, slot.getItem().getHoverName(), leftPos + slot.x, topPos + slot.y, 0xFFFFFFFF);
        }
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    protected abstract void extractBackground(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY);
}
