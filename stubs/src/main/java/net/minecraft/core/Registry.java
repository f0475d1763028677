// Stand-in for Minecraft's Registry: entries by key, id and number, and tags.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();

    T getValue(ResourceKey<T> key);

    T getValue(Identifier id);

    Identifier getKey(T value);

    int getId(T value);

    Set<Identifier> keySet();

    Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag);

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key, value);
        return value;
    }
}
