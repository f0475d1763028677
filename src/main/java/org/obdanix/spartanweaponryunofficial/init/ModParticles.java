/*
 * Static hook taking the particle provider event; it registers no providers.
 */
package org.obdanix.spartanweaponryunofficial.init;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterParticleProvidersEvent;

public class ModParticles {
	public static void registerFactories(RegisterParticleProvidersEvent event) {
		// Registers the providers of the mod's particle types; this code has none yet.
	}
}
