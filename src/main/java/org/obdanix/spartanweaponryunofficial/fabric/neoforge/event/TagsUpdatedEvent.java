/*
 * Reports a tag reload for a server level, together with whether static data should be updated.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import net.minecraft.server.level.ServerLevel;

/**
 * Fabric-side event shim for NeoForge's tag reload event. Always reports a server-side update.
 */
public class TagsUpdatedEvent {
    private final ServerLevel level;
    private final boolean shouldUpdateStaticData;

    public TagsUpdatedEvent(ServerLevel level, boolean shouldUpdateStaticData) {
        this.level = level;
        this.shouldUpdateStaticData = shouldUpdateStaticData;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean shouldUpdateStaticData() {
        return shouldUpdateStaticData;
    }

    /**
     * Ignores both the level and the flag, so a caller that branches on isClient always takes the
     * server path.
     */
    public boolean isClient() {
        return false;
    }
}
