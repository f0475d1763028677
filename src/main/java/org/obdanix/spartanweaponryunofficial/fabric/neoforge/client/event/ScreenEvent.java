package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * Mirrors the {@code ScreenEvent} tree from NeoForge; only
 * {@code ScreenEvent.Init.Post} is provided.
 */
public class ScreenEvent {

    /**
     * Holder class only, never instantiated.
     */
    private ScreenEvent() {}

    /**
     * Mappt auf NeoForges {@code ScreenEvent.Init}.
     */
    public static class Init {
        /**
         * Only a namespace for Post.
         */
        private Init() {}

        public static class Post {
            private final Screen screen;
            private final Consumer<GuiEventListener> addListener;

            public Post(Screen screen, Consumer<GuiEventListener> addListener) {
                this.screen = screen;
                this.addListener = addListener;
            }

            public Screen getScreen() {
                return screen;
            }

            /**
             * Registriere einen Listener -- wird an den uebergebenen
             * Consumer weitergereicht.
             */
            public void addListener(GuiEventListener listener) {
                // Handed straight to the consumer given at construction. Whether the screen
                // attaches it depends on that consumer.
                addListener.accept(listener);
            }
        }
    }
}
