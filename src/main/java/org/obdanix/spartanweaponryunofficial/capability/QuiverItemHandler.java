/*
 * Keeps a quiver's arrows in the quiver stack's own container component. Every call reads that
 * component into a list of exactly size slots and, when it changes something, writes the whole
 * list back. Only the size is held here, so two handlers on one stack see each other's writes.
 * With simulate true, insert and extract report their result without writing.
 */
package org.obdanix.spartanweaponryunofficial.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * A quiver's slots, kept in the quiver stack's container data. Only arrows go in, 64 a slot.
 */
public class QuiverItemHandler implements IQuiverItemHandler {
	public static final int DEFAULT_SLOTS = 4;

	private final ItemStack quiver;
	private int size;

	public QuiverItemHandler(ItemStack quiverIn, int sizeIn) {
		quiver = quiverIn;
		size = sizeIn;
	}

	private List<ItemStack> read() {
		// The list is padded with empty stacks up to size and then cut to size, so any slot from 0
		// to size - 1 can be read. Stored entries past size are left out.
		List<ItemStack> items = new ArrayList<>(quiver.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).stream().toList());
		while (items.size() < size) items.add(ItemStack.EMPTY);
		return items.subList(0, size);
	}

	private void write(List<ItemStack> items) {
		quiver.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
	}

	@Override
	public int getSlots() {
		return size;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return read().get(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
		List<ItemStack> items = read();
		ItemStack existing = items.get(slot);
		if (!existing.isEmpty() && !ItemStack.isSameItemSameComponents(existing, stack)) return stack;
		// Room in the slot is the smaller of 64 and the stack's max size, minus what the slot
		// already holds. For example, with 60 arrows in the slot and 10 offered, min(10, 4) = 4
		// move in and a stack of 6 is returned.
		int moved = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount());
		if (moved <= 0) return stack;
		if (!simulate) {
			items.set(slot, stack.copyWithCount(existing.getCount() + moved));
			write(items);
		}
		return stack.copyWithCount(stack.getCount() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		List<ItemStack> items = read();
		ItemStack existing = items.get(slot);
		// Asking 32 from a slot of 20 takes 20 and leaves a zero-count stack, which reads as
		// empty. An amount of zero or less returns EMPTY.
		int taken = Math.min(amount, existing.getCount());
		if (taken <= 0) return ItemStack.EMPTY;
		if (!simulate) {
			items.set(slot, existing.copyWithCount(existing.getCount() - taken));
			write(items);
		}
		return existing.copyWithCount(taken);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return stack.is(ItemTags.ARROWS);
	}

	/**
	 * Stacks in slots past the new size are dropped from the quiver.
	 */
	@Override
	public void resize(int sizeIn) {
		size = sizeIn;
		// Reading at the new size pads or cuts the list, so growing the quiver adds empty slots at
		// the end.
		write(read());
	}

	@Override
	public boolean isEmpty() {
		return read().stream().allMatch(ItemStack::isEmpty);
	}
}
