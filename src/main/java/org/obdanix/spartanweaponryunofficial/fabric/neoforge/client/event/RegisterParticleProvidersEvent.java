package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

import org.obdanix.spartanweaponryunofficial.mixin.ParticleEngineAccessor;
import org.obdanix.spartanweaponryunofficial.mixin.ParticleResourcesAccessor;

/**
 * Fabric-kompatible Registrierung von Partikel-Providern. Greift ueber die
 * Accessor-Mixins {@code ParticleEngineAccessor} und
 * {@code ParticleResourcesAccessor} auf die Sprite-Sets und Provider der
 * {@link ParticleResources} zu.
 */
public class RegisterParticleProvidersEvent {

    private final ParticleResources resources;
    private final ParticleResourcesAccessor accessor;

    /** Konstruiert mit der aktuellen Particle-Engine. */
    public RegisterParticleProvidersEvent(ParticleEngine engine) {
        // The resources are captured once. Every later lookup and put goes to this instance.
        this.resources = ((ParticleEngineAccessor) engine).fabric$getResources();
        // The accessor is the same ParticleResources object, cast to the mixin interface.
        this.accessor = (ParticleResourcesAccessor) this.resources;
    }

    /**
     * Register a sprite-set provider. The {@link SpriteSet} registered for
     * {@code type} is passed to {@code registration}, which builds the
     * {@link ParticleProvider}.
     *
     * <p>If no sprite set exists for {@code type} yet, an empty one is put in
     * place, to be filled when the particle sprites load.
     *
     * @param type         particle type
     * @param registration function from {@link SpriteSet} -> {@link ParticleProvider}
     */
    public <T extends ParticleOptions> void registerSpriteSet(
            ParticleType<T> type,
            SpriteParticleRegistration<T> registration) {
        // Sprite sets are keyed by identifier, providers by numeric id (see register).
        Identifier typeId = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        // A type registered by the mod has no sprite set yet, so the lookup returns null.
        SpriteSet sprites = accessor.fabric$getSpriteSets().get(typeId);
        if (sprites == null) {
            sprites = new ParticleResources.MutableSpriteSet();
            accessor.fabric$getSpriteSets().put(typeId, sprites);
        }
        register(type, registration.create(sprites));
    }

    /**
     * Register a {@link ParticleProvider} directly, keyed by the numeric id
     * of {@code type}, without a sprite-set lookup.
     */
    public <T extends ParticleOptions> void register(ParticleType<T> type,
                                                      ParticleProvider<T> provider) {
        // Numeric registry id, unlike the identifier key used for sprite sets.
        int id = BuiltInRegistries.PARTICLE_TYPE.getId(type);
        accessor.fabric$getProviders().put(id, provider);
    }

    /**
     * Shape of a provider registration: given a {@link SpriteSet}, a
     * {@link ParticleProvider}.
     */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
