/*
 * Declares the access-quiver key, bound to V by default under the mod's own category, and
 * registers it when the key mapping event fires. ClientEventHandler compares key presses against
 * the key's current binding.
 */
package org.obdanix.spartanweaponryunofficial.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterKeyMappingsEvent;

public class KeyBinds {
	public static final KeyMapping KEY_ACCESS_QUIVER = new KeyMapping("key.spartan_weaponry_unofficial.access_quiver", InputConstants.KEY_V, "key.categories.spartan_weaponry_unofficial");

	public static void registerKeyBinds(RegisterKeyMappingsEvent event) {
		event.register(KEY_ACCESS_QUIVER);
	}
}
