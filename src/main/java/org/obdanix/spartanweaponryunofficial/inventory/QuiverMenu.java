/*
 * Builds a menu whose first slots wrap a quiver handler, followed by 27 inventory slots and 9
 * hotbar slots. The server opens it through open with the quiver's own handler. The client builds
 * its copy with a blank 4-slot handler, matching the DEFAULT_SLOTS that ModCapabilities uses, so
 * both sides number their slots the same way.
 */
package org.obdanix.spartanweaponryunofficial.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.capability.IQuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.capability.QuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.fabric.item.SlotItemHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapabilityHelper;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.init.ModMenus;

/**
 * A quiver's slots in a row, above the player's inventory.
 */
public class QuiverMenu extends AbstractContainerMenu {
	/** The client's copy, filled by the server. */
	public QuiverMenu(int id, Inventory inventory) {
		this(id, inventory, new QuiverItemHandler(ItemStack.EMPTY.copy(), QuiverItemHandler.DEFAULT_SLOTS));
	}

	public QuiverMenu(int id, Inventory inventory, IQuiverItemHandler handler) {
		super(ModMenus.QUIVER.get(), id);
		for (int i = 0; i < handler.getSlots(); i++) {
			// Centres the quiver row on x = 80; with 4 slots they sit at x = 44, 62, 80 and 98, 18
			// pixels apart.
			addSlot(new SlotItemHandler(handler, i, 80 - handler.getSlots() * 9 + i * 18, 20));
		}
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				// Inventory indices 9 to 35 are the three main rows. For example, row 1, column 2
				// is index 20, placed at (44, 69).
				addSlot(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 51 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			// Indices 0 to 8 are the hotbar, added last and drawn at y = 109.
			addSlot(new Slot(inventory, col, 8 + col * 18, 109));
		}
	}

	public static void open(ServerPlayer player, ItemStack quiver) {
		// The stack must have the quiver handler. The provider lambda ignores its player argument
		// and keeps this handler.
		IQuiverItemHandler handler = ItemCapabilityHelper.getCapability(quiver, ModCapabilities.QUIVER_HANDLER);
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new QuiverMenu(id, inventory, handler),
				Component.translatable("container.spartan_weaponry_unofficial.quiver")));
	}

	/**
	 * Shift-click moves nothing.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}
}
