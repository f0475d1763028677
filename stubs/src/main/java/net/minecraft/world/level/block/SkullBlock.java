// Stand-in for Minecraft's SkullBlock: its skull type.
package net.minecraft.world.level.block;

public class SkullBlock {
    public interface Type {
    }
}
