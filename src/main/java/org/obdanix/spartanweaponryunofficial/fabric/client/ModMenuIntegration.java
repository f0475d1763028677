/*
 * Connects Mod Menu to the factory registered on SpartanWeaponryFabric.CONTAINER, looking it up
 * each time a screen is asked for.
 */
package org.obdanix.spartanweaponryunofficial.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import org.obdanix.spartanweaponryunofficial.fabric.SpartanWeaponryFabric;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.IConfigScreenFactory;

/**
 * Mod Menu entrypoint: the config button opens the screen that the container's factory makes.
 */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // With no IConfigScreenFactory registered, the lambda returns null instead of a screen.
        return parent -> SpartanWeaponryFabric.CONTAINER.getCustomExtension(IConfigScreenFactory.class)
                .map(factory -> factory.createScreen(SpartanWeaponryFabric.CONTAINER, parent))
                .orElse(null);
    }
}
