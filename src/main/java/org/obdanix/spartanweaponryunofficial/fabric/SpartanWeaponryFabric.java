/*
 * Runs the mod's common start-up in a fixed order: registries, config, network payloads and event
 * wiring. On the client only, it then puts the config screen factory on the shared CONTAINER.
 */
package org.obdanix.spartanweaponryunofficial.fabric;

import net.fabricmc.api.ModInitializer;
import net.neoforged.fml.ModContainer;

import org.obdanix.spartanweaponryunofficial.config.CommonConfig;
import org.obdanix.spartanweaponryunofficial.fabric.event.FabricEvents;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.dist.FMLEnvironment;
import org.obdanix.spartanweaponryunofficial.fabric.network.FabricNetwork;
import org.obdanix.spartanweaponryunofficial.init.ModBlockEntities;
import org.obdanix.spartanweaponryunofficial.init.ModMenus;
import org.obdanix.spartanweaponryunofficial.init.ModSounds;
import org.obdanix.spartanweaponryunofficial.util.OilHelper;

/**
 * Fabric common mod initializer.
 */
public class SpartanWeaponryFabric implements ModInitializer {

    /** Holds the extension points, such as the config screen, that the mod registers. */
    public static final ModContainer CONTAINER = new ModContainer("spartan_weaponry_unofficial");

    @Override
    public void onInitialize() {
        // The oil effects registry is created with its default before anything registers into it.
        CustomRegistriesBridge.ensureOilEffectsDefaultRegistry();
        OilHelper.OIL_EFFECTS.register();
        ModSounds.REGISTER.register();
        ModBlockEntities.REGISTER.register();
        ModMenus.REGISTER.register();
        // Sets CommonConfig.SPEC, which ConfigScreen reads, and copies the values into
        // APIConfigValues.
        CommonConfig.load();
        FabricNetwork.registerPayloads();
        FabricEvents.init();
        // Only client runs register the screen factory. ModMenuIntegration yields null when no
        // factory is there.
        if (FMLEnvironment.getDist().isClient()) {
            ClientBridge.registerConfigScreen(CONTAINER);
        }
    }
}
