package org.obdanix.spartanweaponryunofficial.api.trait;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.obdanix.spartanweaponryunofficial.api.WeaponMaterial;

/**
 * Interface for throwing weapon traits to hook into
 * throwing behavior: charge-up time and projectile modification.
 */
public interface IThrowingTraitCallback {

    /**
     * Modify the throwing charge time. Default: identity (return input).
     */
    default int modifyThrowingChargeTime(WeaponMaterial material, int baseChargeTime) {
        // Returning the input unchanged means a trait that doesn't override this leaves charge
        // time alone.
        return baseChargeTime;
    }

    /**
     * Called when a projectile is spawned from a throwing weapon.
     */
    default void onThrowingProjectileSpawn(WeaponMaterial material, AbstractArrow projectile) {
    }
}
