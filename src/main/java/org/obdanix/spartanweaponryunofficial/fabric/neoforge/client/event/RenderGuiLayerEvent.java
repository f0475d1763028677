/*
 * Carries one pre-render notification for a named GUI layer. It holds the layer name, graphics and
 * delta tracker fixed at construction, plus a cancel flag that handlers can change.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Mirrors NeoForge's {@code RenderGuiLayerEvent}.
 */
public class RenderGuiLayerEvent {

    private RenderGuiLayerEvent() {}

    /** Fired BEFORE the indicated layer is rendered; can be canceled. */
    public static class Pre {
        private final String layerId;
        private final GuiGraphicsExtractor guiGraphics;
        private final DeltaTracker deltaTracker;
        /**
         * The flag starts false, and only setCanceled changes it.
         */
        private boolean canceled = false;

        public Pre(String layerId, GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
            this.layerId = layerId;
            this.guiGraphics = guiGraphics;
            this.deltaTracker = deltaTracker;
        }

        /** String name of the layer about to render. */
        public String getName() {
            return layerId;
        }

        public GuiGraphicsExtractor getGuiGraphics() {
            return guiGraphics;
        }

        /**
         * Despite the name, this returns the whole DeltaTracker rather than a numeric partial
         * tick.
         */
        public DeltaTracker getPartialTick() {
            return deltaTracker;
        }

        public boolean isCanceled() {
            return canceled;
        }

        /**
         * Passing false clears an earlier cancellation.
         */
        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }
}
