// Stand-in for Minecraft's CompoundTag: named string values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public String getStringOr(String key, String fallback) {
        return tags.get(key) instanceof String s ? s : fallback;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }
}
