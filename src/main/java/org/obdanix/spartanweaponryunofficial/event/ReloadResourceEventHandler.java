/*
 * Keeps the items of the quivers tag in a static list, rebuilt when tags update. ModCapabilities
 * reads this list when it registers quiver handlers.
 */
package org.obdanix.spartanweaponryunofficial.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.TagsUpdatedEvent;

public class ReloadResourceEventHandler {
	public static final TagKey<Item> QUIVERS = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "quivers"));

	/**
	 * The items of the quivers tag when it was last read.
	 */
	public static List<Item> quivers = List.of();

	public static void onUpdateTags(TagsUpdatedEvent ev) {
		// The list is rebuilt only when the event says static data should update, and it stays
		// empty until the first such update. Each rebuild replaces the whole list, so items that
		// leave the tag drop out.
		if (ev.shouldUpdateStaticData()) {
			List<Item> items = new ArrayList<>();
			for (Holder<Item> holder : BuiltInRegistries.ITEM.getTagOrEmpty(QUIVERS)) {
				items.add(holder.value());
			}
			quivers = items;
		}
	}
}
