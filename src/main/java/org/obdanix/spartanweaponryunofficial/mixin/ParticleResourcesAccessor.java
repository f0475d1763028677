/*
 * Exposes two private maps of ParticleResources: sprite sets keyed by particle type id, and
 * providers keyed by the particle type's numeric registry id. The client test reads both to check
 * particle registration.
 */
package org.obdanix.spartanweaponryunofficial.mixin;

import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ParticleResources.class)
public interface ParticleResourcesAccessor {
    @Accessor("spriteSets")
    Map<Identifier, SpriteSet> fabric$getSpriteSets();

    @Accessor("providers")
    Int2ObjectMap<ParticleProvider<?>> fabric$getProviders();
}
