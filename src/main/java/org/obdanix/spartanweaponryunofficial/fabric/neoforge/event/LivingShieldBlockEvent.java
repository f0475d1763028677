/*
 * Describes a shield blocking incoming damage. The defending entity and the damage source are
 * fixed, while handlers may change the blocked amount, whether the block happens and whether the
 * shield takes damage.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingShieldBlockEvent {
    private final LivingEntity entity;
    private final DamageSource damageSource;
    private float originalBlockedDamage;
    /**
     * Both flags default to true, so an event no handler touches reports a block that damages the
     * shield.
     */
    private boolean blocked = true;
    private boolean shieldTookDamage = true;

    public LivingShieldBlockEvent(LivingEntity entity, DamageSource damageSource, float originalBlockedDamage) {
        this.entity = entity;
        this.damageSource = damageSource;
        this.originalBlockedDamage = originalBlockedDamage;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public DamageSource getDamageSource() {
        return damageSource;
    }

    public float getOriginalBlockedDamage() {
        return originalBlockedDamage;
    }

    /**
     * Although the name says original, the value is mutable: this setter replaces what
     * getOriginalBlockedDamage returns afterwards.
     */
    public void setOriginalBlockedDamage(float originalBlockedDamage) {
        this.originalBlockedDamage = originalBlockedDamage;
    }

    public boolean getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean getShieldTookDamage() {
        return shieldTookDamage;
    }

    public void setShieldTookDamage(boolean shieldTookDamage) {
        this.shieldTookDamage = shieldTookDamage;
    }
}
