// Stand-in for Minecraft's ParticleResources: sprite sets by particle id, providers by particle number.
// A MutableSpriteSet is what the game fills with a particle's sprites when they load.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.resources.Identifier;

public class ParticleResources {
    private final Map<Identifier, SpriteSet> spriteSets = new HashMap<>();
    private final Int2ObjectMap<ParticleProvider<?>> providers = new Int2ObjectOpenHashMap<>();

    public static class MutableSpriteSet implements SpriteSet {
    }
}
