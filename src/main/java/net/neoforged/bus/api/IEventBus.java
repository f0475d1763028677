/*
 * Declares a minimal event-bus contract with one abstract addListener and an unregister method.
 * The priority and receiveCanceled overloads ignore those arguments and forward to the plain
 * addListener. Stub implements both abstract methods as no-ops.
 */
package net.neoforged.bus.api;

import java.util.function.Consumer;

/**
 * Minimal NeoForge event-bus compatibility surface.
 */
public interface IEventBus {
    <T> void addListener(Consumer<T> listener);

    default <T> void addListener(EventPriority priority, Consumer<T> listener) {
        this.addListener(listener);
    }

    default <T> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> listener) {
        this.addListener(listener);
    }

    void unregister(Object handler);

    /**
     * Keeps no listeners, so any consumer added here is never called.
     */
    final class Stub implements IEventBus {
        @Override
        public <T> void addListener(Consumer<T> listener) {
        }

        @Override
        public void unregister(Object handler) {
        }
    }
}
