package org.obdanix.spartanweaponryunofficial.api.trait;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.obdanix.spartanweaponryunofficial.api.WeaponMaterial;

/**
 * Interface for ranged weapon traits to hook into
 * longbow and heavy crossbow behavior.
 */
public interface IRangedTraitCallback {

    /** Modify longbow draw time. Default: identity. */
    default float modifyLongbowDrawTime(WeaponMaterial material, float baseDrawTime) {
        // Each hook returns its input unchanged by default, so a trait overrides only the hooks it
        // needs.
        return baseDrawTime;
    }

    /** Modify heavy crossbow load time. Default: identity. */
    default int modifyHeavyCrossbowLoadTime(WeaponMaterial material, int baseLoadTime) {
        return baseLoadTime;
    }

    /** Modify heavy crossbow aim time. Default: identity. */
    default int modifyHeavyCrossbowAimTime(WeaponMaterial material, int baseAimTime) {
        // Aim and load times are whole ticks, while longbow draw time is a float.
        return baseAimTime;
    }

    /** Called when a projectile is spawned. */
    default void onProjectileSpawn(WeaponMaterial material, AbstractArrow projectile) {
    }
}
