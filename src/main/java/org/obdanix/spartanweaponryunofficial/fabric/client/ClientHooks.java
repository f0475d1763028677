/*
 * Connects the mod's shared client code to Fabric's client APIs. registerAll builds fresh
 * NeoForge-shaped event objects and hands them straight to ClientHelper, KeyBinds and ModParticles
 * for registration. It also subscribes Fabric callbacks that build such events on each occurrence
 * and feed them to ClientEventHandler. Most steps run at once, but particle providers wait for
 * client start because their event wraps the running client's particle engine. HUD layers
 * collected through RegisterGuiLayersEvent are placed into HudElementRegistry, and the vanilla
 * crosshair is wrapped so a Pre handler can suppress it.
 */
package org.obdanix.spartanweaponryunofficial.fabric.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.resources.Identifier;

import org.obdanix.spartanweaponryunofficial.client.ClientHelper;
import org.obdanix.spartanweaponryunofficial.client.KeyBinds;
import org.obdanix.spartanweaponryunofficial.event.ClientEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.client.hud.HudElementHook;
import org.obdanix.spartanweaponryunofficial.fabric.client.input.InputHooks;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.EntityRenderersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterColorHandlersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterGuiLayersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterKeyMappingsEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterMenuScreensEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterParticleProvidersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderGuiLayerEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderTooltipEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.ScreenEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.ItemTooltipEvent;
import org.obdanix.spartanweaponryunofficial.init.ModParticles;

final class ClientHooks {

    private ClientHooks() {}

    /**
     * Calling this a second time would subscribe each Fabric callback again, so every tooltip,
     * tick and screen-init handler would then run twice.
     */
    static void registerAll() {
        registerKeyBinds();
        registerRenderers();
        registerScreens();
        registerHud();
        registerTooltips();
        registerParticles();
        registerInput();
        registerScreenInit();
    }

    private static void registerKeyBinds() {
        KeyBinds.registerKeyBinds(new RegisterKeyMappingsEvent());
    }

    private static void registerRenderers() {
        ClientHelper.registerEntityRenders(new EntityRenderersEvent.RegisterRenderers());
        ClientHelper.registerModelLayers(new EntityRenderersEvent.RegisterLayerDefinitions());
        ClientHelper.registerSkullModels(new EntityRenderersEvent.CreateSkullModels());
    }

    private static void registerScreens() {
        ClientHelper.registerScreens(new RegisterMenuScreensEvent());
    }

    private static void registerHud() {
        RegisterGuiLayersEvent layers = new RegisterGuiLayersEvent();
        // ClientHelper must fill the event first, because addLayers only reads what has already
        // been registered on it.
        ClientHelper.registerHudOverlays(layers);
        addLayers(layers);

        // Fabric's HudElementRegistry doesn't fire RenderGuiLayerEvent.Pre, so the vanilla
        // crosshair is wrapped to let ClientEventHandler.onRenderGuiOverlayPre cancel it.
        HudElementRegistry.replaceElement(
                VanillaHudElements.CROSSHAIR,
                element -> HudElementHook.crosshairCancelWrapper(
                        element, ClientHooks::fireRenderGuiLayerPre));
    }

    /**
     * Adds the event's layers to Fabric's HUD, each where its registration asks.
     */
    static void addLayers(RegisterGuiLayersEvent layers) {
        // Above-all layers go on top of every element; each is added last in list order, so a
        // later entry draws over an earlier one.
        for (RegisterGuiLayersEvent.Registration reg : layers.getAboveAll()) {
            HudElementRegistry.addLast(reg.id(), HudElementHook.of(reg.layer()));
        }

        for (RegisterGuiLayersEvent.RelativeRegistration reg : layers.getRelative()) {
            // A below-all layer has no target and goes under every other element.
            if (reg.target() == null) {
                // Each addFirst inserts before everything already present, so among several
                // below-all layers the later one ends up lowest.
                HudElementRegistry.addFirst(reg.id(), HudElementHook.of(reg.layer()));
                continue;
            }
            // Target names are put into the minecraft namespace, e.g. "hotbar" becomes
            // minecraft:hotbar.
            Identifier target = resolveVanillaLayer(reg.target());
            // With after set, the layer is attached right after its target and drawn over it;
            // otherwise it is attached before the target and drawn under it.
            if (reg.after()) {
                HudElementRegistry.attachElementAfter(target, reg.id(), HudElementHook.of(reg.layer()));
            } else {
                HudElementRegistry.attachElementBefore(target, reg.id(), HudElementHook.of(reg.layer()));
            }
        }
    }

    /**
     * Passes a Pre event built inside the crosshair-cancel wrapper on to
     * {@code ClientEventHandler.onRenderGuiOverlayPre}.
     */
    private static void fireRenderGuiLayerPre(RenderGuiLayerEvent.Pre event) {
        ClientEventHandler.onRenderGuiOverlayPre(event);
    }

    private static Identifier resolveVanillaLayer(String name) {
        return Identifier.fromNamespaceAndPath("minecraft", name);
    }

    private static void registerTooltips() {
        ClientHelper.registerItemTintSources(new RegisterColorHandlersEvent.ItemTintSources());
        ClientHelper.registerTooltipComponents(new RegisterClientTooltipComponentFactoriesEvent());

        // Runs on every tooltip build; lines is the tooltip's own list, so both handlers below
        // change what is shown.
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipFlag, lines) -> {
            // The event gets null as its second argument, and tooltipContext is not passed on.
            ClientEventHandler.onTooltip(new ItemTooltipEvent(stack, null, lines, tooltipFlag));

            RenderTooltipEvent.GatherComponents ev = new RenderTooltipEvent.GatherComponents(stack, lines);
            ClientEventHandler.onRenderTooltip(ev);
            // apply must follow the handler call; calling it first would apply an event the
            // handler had not yet seen.
            ev.apply();
        });
    }

    private static void registerParticles() {
        // Deferred to CLIENT_STARTED, which fires once per launch and supplies the client whose
        // particleEngine the event wraps.
        ClientLifecycleEvents.CLIENT_STARTED.register(client ->
                ModParticles.registerFactories(new RegisterParticleProvidersEvent(client.particleEngine))
        );
    }

    private static void registerInput() {
        InputHooks.register();
    }

    private static void registerScreenInit() {
        // Fires after every screen init. A widget passed to the listener is added to the screen.
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) ->
                ClientEventHandler.onScreenInitPost(new ScreenEvent.Init.Post(screen,
                        listener -> Screens.getButtons(screen).add((AbstractWidget) listener)))
        );
    }
}
