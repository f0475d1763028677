package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import java.util.function.Function;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/**
 * Fabric-kompatible Registrierung von Client-Tooltip-Komponenten-Factories.
 * {@code RegisterClientTooltipComponentFactoriesEvent} mappt auf Fabrics
 * {@link ClientTooltipComponentCallback}: wir registrieren einen Callback,
 * der pro {@code TooltipComponent} nachschaut, ob die registrierte Factory
 * fuer den Typ zustaendig ist, und in dem Fall eine
 * {@link ClientTooltipComponent} baut.
 */
public class RegisterClientTooltipComponentFactoriesEvent {

    /**
     * Registriert {@code factory} fuer {@code type}. Intern bindet das eine
     * Fabric-Callback-Instanz an den Typ: zur Laufzeit prueft der Callback,
     * ob das uebergebene {@code TooltipComponent} eine Instanz von {@code type}
     * ist, und baut das Client-Pendant ueber {@code factory}.
     *
     * @param type    Server-seitiger TooltipComponent-Typ
     * @param factory Mapping auf {@link ClientTooltipComponent}
     */
    public <T extends TooltipComponent> void register(Class<T> type,
                                                      Function<T, ClientTooltipComponent> factory) {
        // Every call adds another callback. Registering the same type twice installs two
        // callbacks.
        ClientTooltipComponentCallback.EVENT.register(component -> {
            if (type.isInstance(component)) {
                // type.isInstance garantiert, dass der Cast sicher ist.
                return factory.apply(type.cast(component));
            }
            // Null means this callback builds no client component for a component of another type.
            return null;
        });
    }
}
