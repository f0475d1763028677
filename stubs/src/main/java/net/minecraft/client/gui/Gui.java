// Stand-in for Minecraft's Gui: a frame draws the HUD elements in order.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;

public class Gui {
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        // Draws only the registered elements, none of the game's own HUD layers.
        for (HudElementRegistry.Entry entry : HudElementRegistry.ELEMENTS) {
            entry.element().extractRenderState(graphics, deltaTracker);
        }
    }
}
