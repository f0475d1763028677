package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

/**
 * Creates a config screen for a mod, given the parent screen.
 */
@FunctionalInterface
public interface IConfigScreenFactory {

    /** @param parent the screen to return to. */
    Screen createScreen(ModContainer mod, Screen parent);
}
