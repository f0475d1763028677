// Stand-in for Minecraft's AbstractWidget: a message in a box.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
    private final Component message;
    protected final int x, y, width, height;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Every widget just draws its message at its corner, with no box, hover or focus state,
        // unlike the game's widgets.
        graphics.drawString(Minecraft.getInstance().font, message, x, y, 0xFFFFFFFF);
    }
}
