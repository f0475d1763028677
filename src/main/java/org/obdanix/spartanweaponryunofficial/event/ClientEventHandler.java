/*
 * Handles client events. A key press or an inventory-screen button sends AccessQuiverPayload so
 * the server opens a quiver. The vanilla crosshair is hidden for items that draw their own, and
 * tooltips gain the stack's oil or a quiver's contents. Quivers are found through the
 * QUIVER_HANDLER capability.
 */
package org.obdanix.spartanweaponryunofficial.event;

import com.mojang.datafixers.util.Either;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.api.oil.OilEffect;
import org.obdanix.spartanweaponryunofficial.capability.IQuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.client.KeyBinds;
import org.obdanix.spartanweaponryunofficial.client.gui.ICrosshairOverlay;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapabilityHelper;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.VanillaGuiLayers;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.InputEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderGuiLayerEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderTooltipEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.ScreenEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.ItemTooltipEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.network.ClientPacketDistributor;
import org.obdanix.spartanweaponryunofficial.fabric.registry.CustomRegistries;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.network.AccessQuiverPayload;
import org.obdanix.spartanweaponryunofficial.util.OilHelper;

public class ClientEventHandler {

	/**
	 * A press of the access-quiver key with no screen open asks the server to open the quiver.
	 */
	public static void onKeyEvent(InputEvent.Key ev) {
		Minecraft mc = Minecraft.getInstance();
		// Action 1 is a GLFW press, so releases and repeats are ignored. Requiring no open screen
		// keeps typing in chat or menus from sending the payload. The key is compared with the
		// current binding, so a rebound key works.
		if (mc.screen == null && ev.getAction() == 1 && ev.getKey() == KeyMappingHelper.getBoundKeyOf(KeyBinds.KEY_ACCESS_QUIVER).getValue()) {
			ClientPacketDistributor.sendToServer(AccessQuiverPayload.INSTANCE);
		}
	}

	/**
	 * The vanilla crosshair is skipped while the held item draws its own.
	 */
	public static void onRenderGuiOverlayPre(RenderGuiLayerEvent.Pre ev) {
		Minecraft mc = Minecraft.getInstance();
		// Tests the same main-hand item as the overlay registered in ClientHelper, so the two
		// tests agree on which crosshair draws.
		if (ev.getName().equals(VanillaGuiLayers.CROSSHAIR) && mc.player != null && mc.player.getMainHandItem().getItem() instanceof ICrosshairOverlay) {
			ev.setCanceled(true);
		}
	}

	public static void onTooltip(ItemTooltipEvent ev) {
		OilEffect oil = OilHelper.getOilFromStack(ev.getItemStack());
		// Identity test against the NONE entry; any other oil adds a line with its registry key.
		if (oil != OilHelper.NONE.get()) {
			ev.getToolTip().add(Component.translatable("tooltip.spartan_weaponry_unofficial.oil", CustomRegistries.customOf(OilHelper.OIL_EFFECTS_KEY).getKey(oil).toString()));
		}
	}

	/**
	 * A quiver's tooltip lists each stack it holds.
	 */
	public static void onRenderTooltip(RenderTooltipEvent.GatherComponents ev) {
		// A stack that is not a quiver has no handler and gets no extra lines.
		IQuiverItemHandler handler = ItemCapabilityHelper.getCapability(ev.getItemStack(), ModCapabilities.QUIVER_HANDLER);
		if (handler == null) {
			return;
		}
		for (int i = 0; i < handler.getSlots(); i++) {
			ItemStack stack = handler.getStackInSlot(i);
			if (!stack.isEmpty()) {
				// Empty slots are skipped. Each filled slot adds one text line with its count and
				// name, in slot order; Either.left marks the line as plain text.
				ev.getTooltipElements().add(Either.left(Component.translatable("tooltip.spartan_weaponry_unofficial.quiver_entry", stack.getCount(), stack.getHoverName())));
			}
		}
	}

	/**
	 * The inventory screen gets a button that opens the quiver while the player carries one.
	 */
	public static void onScreenInitPost(ScreenEvent.Init.Post ev) {
		Minecraft mc = Minecraft.getInstance();
		// Whether the player carries a quiver is checked only when the screen initialises, in a
		// hand or anywhere findQuiver looks.
		if (ev.getScreen() instanceof InventoryScreen screen && mc.player != null && !ModCapabilities.findQuiver(mc.player).isEmpty()) {
			// The 20 by 20 button sits 60 pixels right of and 80 pixels above the screen centre,
			// and sends the same payload as the key.
			ev.addListener(Button.builder(Component.translatable("button.spartan_weaponry_unofficial.quiver"),
					button -> ClientPacketDistributor.sendToServer(AccessQuiverPayload.INSTANCE))
					.bounds(screen.width / 2 + 60, screen.height / 2 - 80, 20, 20).build());
		}
	}
}
