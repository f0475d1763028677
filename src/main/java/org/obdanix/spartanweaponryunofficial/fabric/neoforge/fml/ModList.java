package org.obdanix.spartanweaponryunofficial.fabric.neoforge.fml;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stub of {@code net.neoforged.fml.ModList}.
 *
 * <p>On Fabric, {@link #isLoaded(String)} is forwarded straight to
 * {@code FabricLoader}.
 */
public final class ModList {
  private ModList() {}

  public static ModList get() {
    return INSTANCE;
  }

  /**
   * The single shared instance; get() always returns this same object.
   */
  private static final ModList INSTANCE = new ModList();

  public boolean isLoaded(String modId) {
    // Asks FabricLoader on every call; nothing is cached here.
    return FabricLoader.getInstance().isModLoaded(modId);
  }
}
