// Stand-in for Fabric API's ClientTooltipComponentCallback: the first non-null answer wins.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponentCallback {
    Event<ClientTooltipComponentCallback> EVENT = EventFactory.createArrayBacked(ClientTooltipComponentCallback.class,
            listeners -> data -> {
                for (ClientTooltipComponentCallback l : listeners) {
                    ClientTooltipComponent component = l.getComponent(data);
                    if (component != null) return component;
                }
                return null;
            });

    ClientTooltipComponent getComponent(TooltipComponent data);
}
