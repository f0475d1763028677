// Stand-in for Minecraft's BuiltInRegistries: the root registry and the registries the mod uses.
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("root")), Lifecycle.stable(), false);
    public static final Registry<Item> ITEM = add(new DefaultedMappedRegistry<>("air", Registries.ITEM, Lifecycle.stable(), false));
    /**
     * An unknown block id gives null here; Minecraft's block registry defaults to air.
     */
    public static final Registry<Block> BLOCK = add(new MappedRegistry<>(Registries.BLOCK, Lifecycle.stable(), false));
    public static final Registry<SoundEvent> SOUND_EVENT = add(new MappedRegistry<>(Registries.SOUND_EVENT, Lifecycle.stable(), false));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE, Lifecycle.stable(), false));
    public static final Registry<MenuType<?>> MENU = add(new MappedRegistry<>(Registries.MENU, Lifecycle.stable(), false));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(new MappedRegistry<>(Registries.PARTICLE_TYPE, Lifecycle.stable(), false));

    private BuiltInRegistries() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> add(MappedRegistry<T> registry) {
        REGISTRY.register((ResourceKey) registry.key(), registry);
        return registry;
    }
}
