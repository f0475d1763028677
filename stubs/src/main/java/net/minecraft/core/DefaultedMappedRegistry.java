// Stand-in for Minecraft's DefaultedMappedRegistry: an absent or unknown key gives the default entry.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> {
    private final Identifier defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean intrusiveHolders) {
        super(key, lifecycle, intrusiveHolders);
        this.defaultKey = Identifier.parse(defaultKey);
    }

    @Override
    public T getValue(ResourceKey<T> entryKey) {
        return getValue(entryKey == null ? null : entryKey.identifier());
    }

    @Override
    public T getValue(Identifier id) {
        T value = id == null ? null : super.getValue(id);
        return value != null ? value : super.getValue(defaultKey);
    }
}
