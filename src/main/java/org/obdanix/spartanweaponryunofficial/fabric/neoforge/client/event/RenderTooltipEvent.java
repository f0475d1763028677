package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Fabric-kompatible Adapter fuer {@code net.neoforged.neoforge.client.event.RenderTooltipEvent.*}.
 * Minimale Huelle, die die Mod-API-Form haelt.
 */
public class RenderTooltipEvent {

    /**
     * Holder class only, never instantiated.
     */
    private RenderTooltipEvent() {}

    /**
     * Entspricht {@code GatherComponents}: die Tooltip-Zeilen werden als
     * Elemente bereitgestellt, der Aufrufer kann sie veraendern und
     * schreibt sie mit {@link #apply()} zurueck.
     */
    public static class GatherComponents {
        private final ItemStack itemStack;
        private final List<Component> lines;
        private final List<Either<Component, TooltipComponent>> elements;

        public GatherComponents(ItemStack itemStack, List<Component> lines) {
            this.itemStack = itemStack;
            this.lines = lines;
            // Elements are copied from lines once, here. Later changes to lines are not reflected,
            // and edits to elements reach lines only through apply.
            this.elements = new ArrayList<>();
            for (Component c : lines) {
                elements.add(Either.left(c));
            }
        }

        /** Stack, dessen Tooltip gebaut wird. */
        public ItemStack getItemStack() {
            return itemStack;
        }

        /**
         * Die aktuelle Tooltip-Liste. Consumer mutiert sie an Ort und Stelle.
         * Aenderungen werden NICHT sofort angewendet, erst durch {@link #apply}.
         */
        public List<Either<Component, TooltipComponent>> getTooltipElements() {
            // Returns the live list. Edits go straight into what apply writes back.
            return elements;
        }

        /**
         * Schreibt die Elemente zurueck in die Zeilen-Liste. Nur
         * {@link Component}-Elemente werden uebernommen.
         */
        public void apply() {
            // Clearing first makes removals from elements take effect, and calling apply twice
            // gives the same lines. TooltipComponent (right) entries are dropped.
            lines.clear();
            for (Either<Component, TooltipComponent> e : elements) {
                e.left().ifPresent(lines::add);
            }
        }
    }
}
