/*
 * Client entry point on Fabric: initializes ClientHelper for Fabric, then runs
 * ClientHooks.registerAll, whose steps call back into ClientHelper.
 */
package org.obdanix.spartanweaponryunofficial.fabric.client;

import net.fabricmc.api.ClientModInitializer;

import org.obdanix.spartanweaponryunofficial.client.ClientHelper;

/**
 * Fabric client-side mod initializer.
 */
public class SpartanWeaponryFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientHelper.initFabric();
        ClientHooks.registerAll();
    }
}
