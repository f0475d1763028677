/*
 * Carries a key event's values in final fields. Action uses GLFW's codes, where 1 is a press,
 * which ClientEventHandler.onKeyEvent tests for.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

/**
 * Mirrors NeoForge's {@code InputEvent}; only {@code InputEvent.Key} is provided.
 */
public class InputEvent {

    /**
     * Holder class only, never instantiated.
     */
    private InputEvent() {}

    /** A keyboard key event, with GLFW's key code, action and modifiers. */
    public static class Key {
        private final int key;
        private final int action;
        private final int modifiers;

        /**
         * Values are stored as given, with no checks.
         */
        public Key(int key, int action, int modifiers) {
            this.key = key;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }
    }
}
