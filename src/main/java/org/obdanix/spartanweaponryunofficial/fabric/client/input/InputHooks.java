package org.obdanix.spartanweaponryunofficial.fabric.client.input;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;

import org.obdanix.spartanweaponryunofficial.client.KeyBinds;
import org.obdanix.spartanweaponryunofficial.event.ClientEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.InputEvent;

/**
 * Input bridge for NeoForge's InputEvent.Key stub.
 *
 * Fabric has no Forge-shaped input event, so this polls
 * {@link KeyBinds#KEY_ACCESS_QUIVER}.consumeClick() at the end of each client tick
 * and builds an {@link InputEvent.Key} from the key it is bound to.
 */
public final class InputHooks {

    private InputHooks() {}

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until consumeClick returns false, so every press queued during the tick is
            // delivered, not just one.
            while (KeyBinds.KEY_ACCESS_QUIVER.consumeClick()) {
                // action = 1 is GLFW_PRESS.
                ClientEventHandler.onKeyEvent(new InputEvent.Key(
                        KeyMappingHelper.getBoundKeyOf(KeyBinds.KEY_ACCESS_QUIVER).getValue(),
                        1,
                        0
                ));
            }
        });
    }
}
