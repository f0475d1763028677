/*
 * Five listener priority levels, from HIGHEST down to LOWEST.
 */
package net.neoforged.bus.api;

/**
 * Listener priorities, highest first.
 */
public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
