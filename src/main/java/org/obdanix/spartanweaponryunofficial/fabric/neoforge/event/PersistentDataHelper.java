package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

/**
 * NeoForge-compatible facade for per-entity persistent data.
 * Vanilla Fabric does not expose Forge's persistent data map, so the data lives in a
 * weakly-held side table keyed by the live entity object.
 */
public final class PersistentDataHelper {
    private static final Map<Entity, CompoundTag> DATA = new WeakHashMap<>();

    private PersistentDataHelper() {}

    public static CompoundTag getPersistentData(Entity entity) {
        // An empty tag is created on first access. The same tag instance is then returned until
        // the entity key is garbage-collected.
        return DATA.computeIfAbsent(entity, e -> new CompoundTag());
    }
}
