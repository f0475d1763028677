package org.obdanix.spartanweaponryunofficial.fabric.neoforge.extensions;

import java.util.List;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.conditions.ICondition;

/**
 * Stub of {@code net.neoforged.neoforge.common.extensions.IRecipeOutputExtension}.
 *
 * <p>Lets recipe outputs carry NeoForge-style load conditions.
 */
public interface IRecipeOutputExtension {
  /** Attach conditions to this recipe. */
  Object withConditions(ICondition... conditions);

  /**
   * Counterpart of withConditions; returns the conditions that gate this recipe output when it is
   * loaded.
   */
  List<ICondition> getConditions();
}
