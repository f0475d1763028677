/*
 * Declares the quiver menu type in a deferred register. The type's factory is QuiverMenu's (id,
 * inventory) constructor, which builds the client-side menu with the default slot count.
 */
package org.obdanix.spartanweaponryunofficial.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;

import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;
import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;

public class ModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTER = DeferredRegister.create(Registries.MENU, "spartan_weaponry_unofficial");

	public static final DeferredHolder<MenuType<?>, MenuType<QuiverMenu>> QUIVER = REGISTER.register("quiver", () -> new MenuType<>(QuiverMenu::new));
}
