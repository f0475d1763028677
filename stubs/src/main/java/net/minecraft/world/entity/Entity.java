// Stand-in for Minecraft's Entity: a level, a position with a box, a yaw, a motion and a team.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    /** Entities with the same non-null team are allies. */
    public String team;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /**
     * Every entity gets a 0.6 by 1.8 box here; Minecraft sizes it by entity type.
     */
    public AABB getBoundingBox() {
        return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 1.8, position.z + 0.3);
    }

    public float getYRot() {
        return yRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean isAlliedTo(Entity other) {
        return team != null && team.equals(other.team);
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }
}
