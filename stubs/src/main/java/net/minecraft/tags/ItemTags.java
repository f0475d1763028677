// Stand-in for Minecraft's ItemTags: the arrows tag, bound by Items.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> ARROWS = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("arrows"));

    private ItemTags() {}
}
