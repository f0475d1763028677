/*
 * Builds the config spec and keeps it in SPEC for ConfigScreen. It then copies three damage-bonus
 * values into APIConfigValues as plain fields.
 */
package org.obdanix.spartanweaponryunofficial.config;

import org.apache.commons.lang3.tuple.Pair;
import org.obdanix.spartanweaponryunofficial.api.APIConfigValues;
import org.obdanix.spartanweaponryunofficial.fabric.config.ModConfigSpec;

/**
 * The mod's common config, read from config/spartan_weaponry_unofficial-common.json and copied
 * into {@link APIConfigValues}.
 */
public class CommonConfig {
	public static ModConfigSpec SPEC;

	public final ModConfigSpec.BooleanValue damageBonusCheckArmorValue;
	public final ModConfigSpec.DoubleValue damageBonusMaxArmorValue;
	public final ModConfigSpec.DoubleValue damageBonusRidingVelocityForMaxBonus;

	/**
	 * Only configure calls this. Each define declares an entry with its default and range and
	 * returns the handle that load reads.
	 */
	private CommonConfig(ModConfigSpec.Builder builder) {
		damageBonusCheckArmorValue = builder.define("damageBonusCheckArmorValue", false);
		// Both numbers are held to 0 through 1024. The armor cap defaults to 0 and the riding
		// velocity to 0.25.
		damageBonusMaxArmorValue = builder.defineInRange("damageBonusMaxArmorValue", 0.0, 0.0, 1024.0);
		damageBonusRidingVelocityForMaxBonus = builder.defineInRange("damageBonusRidingVelocityForMaxBonus", 0.25, 0.0, 1024.0);
	}

	public static void load() {
		Pair<CommonConfig, ModConfigSpec> pair = new ModConfigSpec.Builder("spartan_weaponry_unofficial-common").configure(CommonConfig::new);
		SPEC = pair.getRight();
		CommonConfig config = pair.getLeft();
		// The values are copied once per call to load, so APIConfigValues changes only when load
		// runs again. The doubles are narrowed to float.
		APIConfigValues.damageBonusCheckArmorValue = config.damageBonusCheckArmorValue.get();
		APIConfigValues.damageBonusMaxArmorValue = config.damageBonusMaxArmorValue.get().floatValue();
		APIConfigValues.damageBonusRidingVelocityForMaxBonus = config.damageBonusRidingVelocityForMaxBonus.get().floatValue();
	}
}
