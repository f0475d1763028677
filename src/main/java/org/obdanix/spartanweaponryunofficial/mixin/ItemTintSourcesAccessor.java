/*
 * Exposes the private static ID_MAPPER of ItemTintSources, which maps ids to tint source codecs.
 * Mixin replaces the method body, so the AssertionError is reached only if the mixin was not
 * applied.
 */
package org.obdanix.spartanweaponryunofficial.mixin;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemTintSources.class)
public interface ItemTintSourcesAccessor {
    @Accessor("ID_MAPPER")
    static ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>> fabric$getIdMapper() {
        throw new AssertionError();
    }
}
