/*
 * Forwards config-screen registration for a mod container to the shared ClientHelper, adding no
 * logic of its own.
 */
package org.obdanix.spartanweaponryunofficial.fabric;

import net.neoforged.fml.ModContainer;

import org.obdanix.spartanweaponryunofficial.client.ClientHelper;

final class ClientBridge {

    private ClientBridge() {}

    static void registerConfigScreen(ModContainer container) {
        ClientHelper.registerConfigScreen(container);
    }
}
