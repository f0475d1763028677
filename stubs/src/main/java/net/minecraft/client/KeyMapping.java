// Stand-in for Minecraft's KeyMapping: a bound key that counts its clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    /**
     * The key stays the one given at construction; this stub has no setKey, unlike the game, where
     * options can rebind it.
     */
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = InputConstants.Type.KEYSYM.getOrCreate(keyCode);
        ALL.add(this);
    }

    /** A press of a key, as the keyboard handler reports it. */
    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : ALL) {
            if (mapping.key.equals(key)) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
