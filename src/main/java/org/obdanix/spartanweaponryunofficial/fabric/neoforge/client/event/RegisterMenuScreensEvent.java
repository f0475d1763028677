/*
 * register passes straight to MenuScreens.register, binding the screen constructor at once with no
 * queued event. ClientHelper.registerScreens uses it for the quiver menu.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Fabric-kompatible Registrierung von Menu-Screens. Mappt auf {@link MenuScreens#register}.
 */
public class RegisterMenuScreensEvent {

    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> menuType,
                                                                            MenuScreens.ScreenConstructor<M, U> screenConstructor) {
        MenuScreens.register(menuType, screenConstructor);
    }
}
