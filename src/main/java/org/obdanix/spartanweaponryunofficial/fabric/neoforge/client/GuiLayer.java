package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A HUD layer, rendered with the GUI graphics and the given {@link DeltaTracker}.
 */
@FunctionalInterface
public interface GuiLayer {

    /**
     * deltaTracker supplies frame timing such as the partial tick for interpolation.
     */
    void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker);
}
