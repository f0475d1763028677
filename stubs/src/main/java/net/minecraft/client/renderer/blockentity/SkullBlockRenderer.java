// Stand-in for Minecraft's SkullBlockRenderer: the skin texture of each skull type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

public class SkullBlockRenderer implements BlockEntityRenderer<SkullBlockEntity> {
    /**
     * Empty here; Minecraft's holds a skin per skull type.
     */
    private static final Map<SkullBlock.Type, Identifier> SKIN_BY_TYPE = new HashMap<>();

    public SkullBlockRenderer(BlockEntityRendererProvider.Context context) {
    }
}
