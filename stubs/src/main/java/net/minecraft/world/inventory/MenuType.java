// Stand-in for Minecraft's MenuType; the client's copy of a menu is made by its supplier.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    /**
     * The supplier is ignored here, unlike Minecraft, which keeps it to build client menus.
     */
    public MenuType(MenuSupplier<T> constructor) {
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
