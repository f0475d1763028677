/*
 * Describes a weapon trait by its type, owning mod and quality; isMelee starts false and can be
 * changed. The base getActionCallback always returns empty, so a trait acts only if a subclass
 * overrides it.
 */
package org.obdanix.spartanweaponryunofficial.api.trait;

import java.util.Optional;

public class WeaponTrait {
	protected final String type;
	protected final String modId;
	protected final TraitQuality quality;
	protected boolean isMelee = false;

	public WeaponTrait(String typeIn, String modIdIn, TraitQuality qualityIn) {
		type = typeIn;
		modId = modIdIn;
		quality = qualityIn;
	}

	/**
	 * A trait without an action has no callback.
	 */
	public Optional<IActionTraitCallback> getActionCallback() {
		return Optional.empty();
	}

	public enum TraitQuality {
		POSITIVE
	}
}
