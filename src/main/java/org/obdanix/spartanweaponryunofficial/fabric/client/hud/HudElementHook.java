package org.obdanix.spartanweaponryunofficial.fabric.client.hud;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.GuiLayer;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderGuiLayerEvent;

/**
 * HUD bridge for NeoForge's RegisterGuiLayersEvent stub.
 *
 * Turns NeoForge GUI layers into Fabric {@link HudElement}s for
 * {@link net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry}.
 */
public final class HudElementHook {

    private HudElementHook() {}

    /**
     * Wraps a GuiLayer in a HUD element.
     */
    public static HudElement of(GuiLayer layer) {
        // The layer's render method becomes the element directly. No Pre event is fired around it.
        return layer::render;
    }

    /**
     * Per-frame crosshair-cancel wrapper.
     *
     * Fabric's HudElementRegistry.replaceElement lets us swap vanilla's crosshair
     * HudElement, but doesn't fire RenderGuiLayerEvent.Pre. This wrapper builds
     * the Pre event at render time, dispatches it, and only delegates to the
     * vanilla crosshair when the event wasn't cancelled.
     */
    public static HudElement crosshairCancelWrapper(HudElement vanilla,
                                                     Consumer<RenderGuiLayerEvent.Pre> preHandler) {
        return (guiGraphics, deltaTracker) -> {
            // A new event is built every frame, so a cancel hides the crosshair for that frame
            // only.
            RenderGuiLayerEvent.Pre event = new RenderGuiLayerEvent.Pre("crosshair", guiGraphics, deltaTracker);
            preHandler.accept(event);
            if (!event.isCanceled()) {
                vanilla.extractRenderState(guiGraphics, deltaTracker);
            }
        };
    }
}
