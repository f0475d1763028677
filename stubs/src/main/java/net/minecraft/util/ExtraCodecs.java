// Stand-in for Minecraft's ExtraCodecs: the id mapper that codec registries fill.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtraCodecs {
    private ExtraCodecs() {}

    public static class LateBoundIdMapper<I, V> {
        private final Map<I, V> idToValue = new LinkedHashMap<>();

        public LateBoundIdMapper<I, V> put(I id, V value) {
            if (idToValue.putIfAbsent(id, value) != null) throw new IllegalArgumentException("Duplicate id " + id);
            return this;
        }

        public V getValue(I id) {
            return idToValue.get(id);
        }

        public Map<I, V> values() {
            return idToValue;
        }
    }
}
