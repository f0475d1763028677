/*
 * Creates one shared ItemAbility constant through ItemAbility.get when the class loads.
 */
package org.obdanix.spartanweaponryunofficial.api;

import org.obdanix.spartanweaponryunofficial.fabric.item.ItemAbility;

public class ModToolActions {
	public static final ItemAbility MELEE_BLOCK = ItemAbility.get("spartan_weaponry_unofficial:melee_block");
}
