/*
 * Registers an item tint source codec under an identifier by putting it straight into the tint
 * sources' id mapper, which it obtains through an accessor mixin. Any RuntimeException or
 * LinkageError is caught and logged as a warning, so a failed registration never reaches the
 * caller.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

import org.obdanix.spartanweaponryunofficial.mixin.ItemTintSourcesAccessor;
import org.obdanix.spartanweaponryunofficial.util.Log;

/**
 * Fabric-kompatible Registrierung von Color-Handlers (Item-Tint-Sources).
 */
public class RegisterColorHandlersEvent {

    /**
     * Only the nested ItemTintSources class is meant to be created.
     */
    private RegisterColorHandlersEvent() {}

    /**
     * Traegt den Codec ueber {@link ItemTintSourcesAccessor} in den
     * {@link ExtraCodecs.LateBoundIdMapper} der Item-Tint-Sources ein.
     * Schlaegt das fehl, wird nur eine Warnung geloggt.
     */
    public static class ItemTintSources {
        public void register(Identifier id, MapCodec<?> codec) {
            try {
                ExtraCodecs.LateBoundIdMapper<Identifier,
                        MapCodec<? extends ItemTintSource>> mapper =
                        ItemTintSourcesAccessor.fabric$getIdMapper();
                // Generics are erased, so this cast always succeeds at runtime; the caller must
                // pass a codec whose decoded values are ItemTintSource instances.
                @SuppressWarnings("unchecked")
                MapCodec<? extends ItemTintSource> tintSourceCodec =
                        (MapCodec<? extends ItemTintSource>) codec;
                mapper.put(id, tintSourceCodec);
                Log.debug("Item tint source " + id + " registriert");
            } catch (RuntimeException | LinkageError e) {
                Log.warn("Item tint source " + id + " konnte nicht "
                        + "registriert werden: " + e);
            }
        }
    }
}
