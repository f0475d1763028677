package org.obdanix.spartanweaponryunofficial.fabric.neoforge.entity;

import net.minecraft.network.RegistryFriendlyByteBuf;

/**
 * Compatibility hook for entities whose spawn packets carry extra data.
 * Both methods are no-op defaults.
 */
public interface IEntityWithComplexSpawn {
    /**
     * Both defaults write and read nothing, so the two stay in step until one is overridden.
     */
    default void writeSpawnData(RegistryFriendlyByteBuf buffer) {
    }

    default void readSpawnData(RegistryFriendlyByteBuf additionalData) {
    }
}
