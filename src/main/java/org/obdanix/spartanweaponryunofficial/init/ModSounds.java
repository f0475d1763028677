/*
 * Declares the hammer slam sound in a deferred register. Its registry name and sound id share the
 * path spartan_weaponry_unofficial:hammer_slams_into_ground, and it has variable range.
 */
package org.obdanix.spartanweaponryunofficial.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;

public class ModSounds {
	public static final DeferredRegister<SoundEvent> REGISTER = DeferredRegister.create(Registries.SOUND_EVENT, "spartan_weaponry_unofficial");

	public static final DeferredHolder<SoundEvent, SoundEvent> HAMMER_SLAMS_INTO_GROUND = REGISTER.register("hammer_slams_into_ground",
			() -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "hammer_slams_into_ground")));
}
