/*
 * Reads SkullBlockRenderer's private static SKIN_BY_TYPE map from skull type to texture id. Mixin
 * supplies the body, so the AssertionError fires only when the mixin is not applied.
 */
package org.obdanix.spartanweaponryunofficial.mixin;

import java.util.Map;

import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.SkullBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(SkullBlockRenderer.class)
public interface SkullBlockRendererAccessor {
    @Accessor("SKIN_BY_TYPE")
    static Map<SkullBlock.Type, Identifier> fabric$getSkins() {
        throw new AssertionError();
    }
}
