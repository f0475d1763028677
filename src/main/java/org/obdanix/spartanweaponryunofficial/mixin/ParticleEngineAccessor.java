/*
 * Reads the ParticleEngine's private resources field, so callers can reach its sprite sets and
 * providers through ParticleResourcesAccessor.
 */
package org.obdanix.spartanweaponryunofficial.mixin;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ParticleEngine.class)
public interface ParticleEngineAccessor {
    @Accessor("resources")
    ParticleResources fabric$getResources();
}
