/*
 * Defines the quiver capability and how quivers are found. A stack counts as a quiver exactly when
 * the capability lookup returns a handler, and handlers are provided only for the items read from
 * the quivers tag.
 */
package org.obdanix.spartanweaponryunofficial.init;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.capability.IQuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.capability.QuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.event.ReloadResourceEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapability;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapabilityHelper;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.RegisterCapabilitiesEvent;

public class ModCapabilities {
	public static final ItemCapability<IQuiverItemHandler, Void> QUIVER_HANDLER =
			ItemCapability.createVoid(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "quiver_handler"), IQuiverItemHandler.class);

	/**
	 * Quivers are the items of the quivers tag, as it was last read.
	 */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each lookup builds a new 4-slot handler over the stack itself, so its reads and writes
		// go to that stack's container data. The item list is taken as it stands when this runs.
		event.registerItem(QUIVER_HANDLER, (stack, context) -> new QuiverItemHandler(stack, QuiverItemHandler.DEFAULT_SLOTS),
				ReloadResourceEventHandler.quivers.toArray(new Item[0]));
	}

	/**
	 * The first quiver the player carries: main hand, off hand, then inventory; empty if none.
	 */
	public static ItemStack findQuiver(Player player) {
		// With quivers in both the off hand and an inventory slot, the off-hand quiver is
		// returned.
		if (isQuiver(player.getMainHandItem())) return player.getMainHandItem();
		if (isQuiver(player.getOffhandItem())) return player.getOffhandItem();
		for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
			if (isQuiver(player.getInventory().getItem(i))) return player.getInventory().getItem(i);
		}
		return ItemStack.EMPTY;
	}

	public static boolean isQuiver(ItemStack stack) {
		return ItemCapabilityHelper.getCapability(stack, QUIVER_HANDLER) != null;
	}
}
