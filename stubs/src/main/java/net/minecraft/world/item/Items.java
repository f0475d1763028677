// Stand-in for Minecraft's Items: air and the arrows, which make up the arrows tag.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;

public final class Items {
    public static final Item AIR = register("air");
    /**
     * Here the arrows tag holds only this item; Minecraft's also holds tipped and spectral arrows.
     */
    public static final Item ARROW = register("arrow");

    static {
        ((MappedRegistry<Item>) BuiltInRegistries.ITEM).bindTag(ItemTags.ARROWS, List.of(ARROW));
    }

    private Items() {}

    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
