/*
 * Client registration hooks, each filling the event it is given. They register the config screen
 * factory on the mod container, the skull renderer for the extended skull block entity, the quiver
 * screen for its menu type, an item-drawn crosshair layer and the oil tint source codec. The
 * crosshair layer and ClientEventHandler's crosshair cancel both test the main-hand item.
 */
package org.obdanix.spartanweaponryunofficial.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;

import org.obdanix.spartanweaponryunofficial.client.color.OilTintSource;
import org.obdanix.spartanweaponryunofficial.client.gui.ConfigScreen;
import org.obdanix.spartanweaponryunofficial.client.gui.ICrosshairOverlay;
import org.obdanix.spartanweaponryunofficial.client.gui.QuiverScreen;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.IConfigScreenFactory;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.VanillaGuiLayers;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.EntityRenderersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterColorHandlersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterGuiLayersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterMenuScreensEvent;
import org.obdanix.spartanweaponryunofficial.init.ModBlockEntities;
import org.obdanix.spartanweaponryunofficial.init.ModMenus;

public class ClientHelper {

	public static void initFabric() {
		// Sets up client state that the registration hooks rely on; this code has none yet.
	}

	public static void registerConfigScreen(ModContainer container) {
		// The factory ignores its mod argument and builds a ConfigScreen that goes back to the
		// parent screen. ModMenuIntegration fetches it from the container by this class key.
		container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new ConfigScreen(parent));
	}

	public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
		// Block entities of this type are drawn with the vanilla skull renderer.
		event.registerBlockEntityRenderer(ModBlockEntities.EXTENDED_SKULL_TYPE.get(), SkullBlockRenderer::new);
	}

	public static void registerModelLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Registers the layer definitions of the mod's entity models; this code has none yet.
	}

	public static void registerSkullModels(EntityRenderersEvent.CreateSkullModels event) {
		// Registers the models of the mod's skull types; this code has none yet.
	}

	public static void registerScreens(RegisterMenuScreensEvent event) {
		// QuiverScreen::new matches the (menu, inventory, title) constructor the client calls when
		// the server opens a quiver menu.
		event.register(ModMenus.QUIVER.get(), QuiverScreen::new);
	}

	/**
	 * The held item's own crosshair draws just above the vanilla one, which ClientEventHandler
	 * cancels for such items.
	 */
	public static void registerHudOverlays(RegisterGuiLayersEvent event) {
		// Runs whenever the layer draws, and only the main hand is checked. A crosshair item held
		// in the off hand therefore leaves vanilla's crosshair in place and draws nothing here.
		event.registerAbove(VanillaGuiLayers.CROSSHAIR, Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "crosshair"), (guiGraphics, deltaTracker) -> {
			Minecraft mc = Minecraft.getInstance();
			// With no player, the empty stack goes to the instanceof test.
			ItemStack stack = mc.player == null ? ItemStack.EMPTY : mc.player.getMainHandItem();
			if (stack.getItem() instanceof ICrosshairOverlay overlay) {
				overlay.render(guiGraphics, deltaTracker, stack);
			}
		});
	}

	public static void registerItemTintSources(RegisterColorHandlersEvent.ItemTintSources event) {
		// Binds the id spartan_weaponry_unofficial:oil to OilTintSource's codec, so tint entries
		// of that type decode with it.
		event.register(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "oil"), OilTintSource.MAP_CODEC);
	}

	public static void registerTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
		// Registers the client components of the mod's tooltip images; this code has none yet.
	}
}
