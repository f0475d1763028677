package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.network.PayloadRegistrar;

/**
 * Event handle used to obtain a {@link PayloadRegistrar} for registering payloads.
 */
public class RegisterPayloadHandlersEvent {
    private final String version;

    public RegisterPayloadHandlersEvent(String version) {
        this.version = version;
    }

    /**
     * Returns a new registrar on every call, built from the version passed here.
     */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar(version);
    }
}
