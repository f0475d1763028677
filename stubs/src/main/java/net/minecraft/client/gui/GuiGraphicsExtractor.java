// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn, one line an element.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    /**
     * Nothing is drawn: each call only adds a line here, dropping positions and sizes.
     */
    public final List<String> drawn = new ArrayList<>();

    public void drawString(Font font, Component text, int x, int y, int color) {
        drawn.add("text " + text.getString());
    }

    public void blitSprite(Identifier sprite, int x, int y, int width, int height) {
        drawn.add("sprite " + sprite);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add("fill " + Integer.toHexString(color));
    }
}
