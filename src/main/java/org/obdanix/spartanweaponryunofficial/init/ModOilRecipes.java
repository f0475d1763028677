/*
 * Static hook for loading oil mixing recipes, with an empty body.
 */
package org.obdanix.spartanweaponryunofficial.init;

public class ModOilRecipes {
	public static void loadOilMixes() {
		// Loads the recipes that mix oils; this code has none yet.
	}
}
