/*
 * Exposes a global event bus backed by a Stub, so registrations on it do nothing.
 */
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

/**
 * Minimal NeoForge compatibility placeholder.
 */
public final class NeoForge {
    public static final IEventBus EVENT_BUS = new IEventBus.Stub();

    private NeoForge() {
    }
}
