// Stand-in for Minecraft's ParticleTypes: the particle the mod sends.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ParticleTypes {
    public static final SimpleParticleType EXPLOSION = Registry.register(BuiltInRegistries.PARTICLE_TYPE,
            ResourceKey.create(Registries.PARTICLE_TYPE, Identifier.withDefaultNamespace("explosion")), new SimpleParticleType());

    private ParticleTypes() {}
}
