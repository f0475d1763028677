// Stand-in for Minecraft's ItemTintSources: the tint source codecs by id.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public final class ItemTintSources {
    /**
     * Starts empty: no built-in tint sources are put in, unlike the game.
     */
    private static final ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER =
            new ExtraCodecs.LateBoundIdMapper<>();

    private ItemTintSources() {}
}
