/*
 * Holds mutable static damage-bonus settings shared across the process: the armor check is off by
 * default.
 */
package org.obdanix.spartanweaponryunofficial.api;

public class APIConfigValues {
	public static boolean damageBonusCheckArmorValue = false;
	public static float damageBonusMaxArmorValue = 0.0f;
	public static float damageBonusRidingVelocityForMaxBonus = 0.25f;
}
