/*
 * Gives the commands event a static hook; nothing is registered through it.
 */
package org.obdanix.spartanweaponryunofficial.init;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.RegisterCommandsEvent;

public class ModCommands {
	public static void registerCommands(RegisterCommandsEvent event) {
		// Registers the mod's commands with the event's dispatcher; this code has none yet.
	}
}
