// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    /**
     * Minecraft's constructor also takes an EntityType.
     */
    protected AbstractArrow(Level level) {
        super(level);
    }
}
