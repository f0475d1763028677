package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

/**
 * Fabric-kompatible Registrierung von {@link KeyMapping}s.
 * Mappt {@code RegisterKeyMappingsEvent.register(...)} auf Fabrics
 * {@code KeyMappingHelper.registerKeyMapping(...)}.
 */
public class RegisterKeyMappingsEvent {

    /** Registriert {@code mapping}. */
    public void register(KeyMapping mapping) {
        // Forwarded immediately. This event stores nothing.
        KeyMappingHelper.registerKeyMapping(mapping);
    }
}
