/*
 * Adapts NeoForge-style renderer registration calls onto Fabric's registries. Each nested class
 * forwards its arguments directly to the matching Fabric registry or to SkullModelShim, and none
 * of them keeps any state. The outer class only groups the nested classes.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.object.skull.SkullModelBase;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.obdanix.spartanweaponryunofficial.fabric.client.SkullModelShim;

/**
 * Fabric-kompatible Renderer-Registrierung. Mappt
 * {@code EntityRenderersEvent.RegisterRenderers}/{@code RegisterLayerDefinitions}/
 * {@code CreateSkullModels} auf Fabrics {@code EntityRendererRegistry},
 * {@code BlockEntityRendererRegistry} und {@code ModelLayerRegistry}.
 */
public class EntityRenderersEvent {

    /**
     * The private constructor means only the nested classes are ever instantiated.
     */
    private EntityRenderersEvent() {}

    /** Mappt {@code EntityRenderersEvent.RegisterRenderers}. */
    public static class RegisterRenderers {
        /**
         * The generic bound lets a provider written for a supertype T serve an EntityType of any
         * subtype; both arguments go to EntityRendererRegistry unchanged.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRendererRegistry.register(type, provider);
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<T> type,
                                                                        Function<BlockEntityRendererProvider.Context, ?> provider) {
            // Die Funktion wird in einen Provider gehuellt, der ihr Ergebnis als Renderer liefert.
            BlockEntityRendererRegistry.register(type, new BlockEntityRendererProvider() {
                public BlockEntityRenderer create(BlockEntityRendererProvider.Context ctx) {
                    // Raw types mean this cast is not checked when the provider is registered; a
                    // function that returns a non-renderer throws ClassCastException only when
                    // Fabric calls create.
                    return (BlockEntityRenderer) provider.apply(ctx);
                }
            });
        }
    }

    /** Mappt {@code EntityRenderersEvent.RegisterLayerDefinitions}. */
    public static class RegisterLayerDefinitions {
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> provider) {
            // The method reference binds the caller's Supplier now, but get runs only when the
            // registry invokes the adapter, so the LayerDefinition is built at that point.
            ModelLayerRegistry.registerModelLayer(layer, provider::get);
        }
    }

    /** Mappt {@code EntityRenderersEvent.CreateSkullModels}. */
    public static class CreateSkullModels {
        public void registerSkullModel(SkullBlock.Type type, ModelLayerLocation layer, Identifier texture) {
            // This texture-only overload passes null as the factory, while the other overload
            // passes the caller's factory.
            SkullModelShim.registerSkullModel(type, layer, texture, null);
        }

        public <T extends SkullModelBase> void registerSkullModel(SkullBlock.Type type, ModelLayerLocation layer,
                                                                  Function<ModelPart, T> factory, Identifier texture) {
            // The shim takes the texture before the factory, so the argument order is swapped
            // relative to this method's parameters.
            SkullModelShim.registerSkullModel(type, layer, texture, factory);
        }
    }
}
