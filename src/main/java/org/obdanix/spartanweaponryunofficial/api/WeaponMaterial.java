/*
 * Holds a material's name and the id of the mod that adds it, both set once in the constructor.
 */
package org.obdanix.spartanweaponryunofficial.api;

/**
 * A weapon material, named by its name and the id of the mod that adds it.
 */
public class WeaponMaterial {
	protected final String name;
	protected final String modId;

	public WeaponMaterial(String nameIn, String modIdIn) {
		name = nameIn;
		modId = modIdIn;
	}
}
