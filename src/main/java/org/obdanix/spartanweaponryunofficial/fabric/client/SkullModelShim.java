package org.obdanix.spartanweaponryunofficial.fabric.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.object.skull.SkullModelBase;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.SkullBlock;

import org.obdanix.spartanweaponryunofficial.mixin.SkullBlockRendererAccessor;

/**
 * Registration shim for NeoForge's CreateSkullModels stub.
 *
 * Stores the skull model registrations per skull type so they can be picked up
 * once the skull renderer is created, and registers the skin textures through
 * the renderer accessor.
 */
public final class SkullModelShim {

    private SkullModelShim() {}

    public record Registration(
            ModelLayerLocation layer,
            Function<ModelPart, ? extends SkullModelBase> factory
    ) {}

    /**
     * Keyed by skull type. Registering the same type again replaces the earlier entry. Read when
     * the skull renderer is created.
     */
    public static final Map<SkullBlock.Type, Registration> REGISTRATIONS = new HashMap<>();

    /**
     * A later call for the same type overwrites both the skin texture and the model registration.
     */
    public static void registerSkullModel(SkullBlock.Type type,
                                           ModelLayerLocation layer,
                                           Identifier texture,
                                           Function<ModelPart, ? extends SkullModelBase> factory) {
        // Mirror the texture registration via the Accessor.
        if (texture != null) {
            SkullBlockRendererAccessor.fabric$getSkins().put(type, texture);
        }
        // The model is stored even when texture is null. In that case the renderer's skin map is
        // left untouched.
        REGISTRATIONS.put(type, new Registration(layer, factory));
    }
}
