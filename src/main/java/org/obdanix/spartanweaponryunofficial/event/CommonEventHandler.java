/*
 * When a block is right-clicked with a quiver in hand, the quiver opens on the server and the
 * click is cancelled on both sides.
 */
package org.obdanix.spartanweaponryunofficial.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.PlayerInteractEvent;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;

public class CommonEventHandler {

	/**
	 * A right-click on a block while holding a quiver opens the quiver instead.
	 */
	public static void onItemRightClick(PlayerInteractEvent.RightClickBlock ev) {
		ItemStack stack = ev.getEntity().getItemInHand(ev.getHand());
		if (!ModCapabilities.isQuiver(stack)) {
			return;
		}
		// Only the server side opens the menu. The client side still cancels below, so neither
		// side uses the block and both report SUCCESS.
		if (ev.getEntity() instanceof ServerPlayer player) {
			QuiverMenu.open(player, stack);
		}
		ev.setCanceled(true);
		ev.setCancellationResult(InteractionResult.SUCCESS);
	}
}
