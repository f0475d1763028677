// Stand-in for Minecraft's MappedRegistry: keeps entries in registration order, and the tags bound to it.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Lifecycle;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final List<T> byNumber = new ArrayList<>();
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();

    /**
     * Both trailing arguments are ignored in this stub; Minecraft's registry keeps the lifecycle
     * and enforces intrusive holders.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle, boolean intrusiveHolders) {
        this.key = key;
    }

    /**
     * No freezing here; Minecraft's registry throws on registering once frozen.
     */
    public void register(ResourceKey<T> entryKey, T value) {
        Identifier id = entryKey.identifier();
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        byId.put(id, value);
        byValue.put(value, id);
        byNumber.add(value);
    }

    /** The game's tag loading: replaces the tag's entries. */
    public void bindTag(TagKey<T> tag, List<T> values) {
        tags.put(tag, List.copyOf(values));
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public T getValue(ResourceKey<T> entryKey) {
        return entryKey == null ? null : byId.get(entryKey.identifier());
    }

    @Override
    public T getValue(Identifier id) {
        return byId.get(id);
    }

    @Override
    public Identifier getKey(T value) {
        return byValue.get(value);
    }

    @Override
    public int getId(T value) {
        return byNumber.indexOf(value);
    }

    @Override
    public Set<Identifier> keySet() {
        return byId.keySet();
    }

    @Override
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of()).stream().map(Holder::direct).toList();
    }
}
