// Stand-in for Minecraft's Item: its id, stack size and durability come from its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final ResourceKey<Item> id;
    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Item id not set");
        this.id = properties.id;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public String getDescriptionId() {
        // Slashes in the path stay here, unlike Minecraft, which turns them into dots.
        return "item." + id.identifier().getNamespace() + "." + id.identifier().getPath();
    }

    public int getDefaultMaxStackSize() {
        return maxStackSize;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
