// Stand-in for Minecraft's ItemContainerContents: the stacks a container item holds, by slot.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        // No 256-slot limit is checked here, unlike Minecraft, which throws on longer lists.
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public Stream<ItemStack> stream() {
        return items.stream().map(ItemStack::copy);
    }
}
