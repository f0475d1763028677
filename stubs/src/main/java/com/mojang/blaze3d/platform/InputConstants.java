// Stand-in for Minecraft's InputConstants: keyboard keys by GLFW code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_V = 86;

    private InputConstants() {}

    public record Key(int getValue) {
    }

    public enum Type {
        KEYSYM;

        public Key getOrCreate(int code) {
            // Makes a new Key on every call, whereas Minecraft caches one Key per code.
            return new Key(code);
        }
    }
}
