/*
 * Maps Fabric's loader environment to Dist: CLIENT when the loader reports a client environment,
 * SERVER otherwise.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.dist;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Small NeoForge FMLEnvironment-compatible helper backed by Fabric's environment API.
 */
public final class FMLEnvironment {
    private FMLEnvironment() {}

    public static Dist getDist() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Dist.CLIENT : Dist.SERVER;
    }

    /**
     * Computed once when the class initializes, whereas getDist queries the loader on every call.
     */
    public static final Dist dist = getDist();
}
