package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.GuiLayer;

/**
 * Fabric-kompatibler GUI-Layer-Registry. Client-Code fuellt die Listen ueber
 * {@link #registerAboveAll}, {@link #registerAbove}, {@link #registerBelow}
 * oder {@link #registerBelowAll}.
 */
public class RegisterGuiLayersEvent {

    /**
     * Kept in registration order.
     */
    private final List<Registration> aboveAll = new ArrayList<>();
    /**
     * Holds registerAbove, registerBelow and registerBelowAll entries. A null target with after ==
     * false marks a below-all entry.
     */
    private final List<RelativeRegistration> relative = new ArrayList<>();

    /** Registrierung ueber ALLE anderen Layer. */
    public record Registration(Identifier id, GuiLayer layer) {}

    /** Registrierung relativ zu einem vorhandenen Layer. */
    public record RelativeRegistration(String target, Identifier id,
                                        GuiLayer layer, boolean after) {}

    /** Registriert {@code layer} ueber allen vanilla-Layern. */
    public void registerAboveAll(Identifier id, GuiLayer layer) {
        aboveAll.add(new Registration(id, layer));
    }

    /** Registriert {@code layer} unter allen vanilla-Layern. */
    public void registerBelowAll(Identifier id, GuiLayer layer) {
        // Stored as a relative entry with target null rather than in a separate list.
        relative.add(new RelativeRegistration(null, id, layer, false));
    }

    /** Registriert {@code layer} direkt ueber {@code target}. */
    public void registerAbove(String target, Identifier id, GuiLayer layer) {
        relative.add(new RelativeRegistration(target, id, layer, true));
    }

    /** Registriert {@code layer} direkt unter {@code target}. */
    public void registerBelow(String target, Identifier id, GuiLayer layer) {
        relative.add(new RelativeRegistration(target, id, layer, false));
    }

    /**
     * Returns the live list, not a copy. Callers' changes alter this event.
     */
    public List<Registration> getAboveAll() {
        return aboveAll;
    }

    public List<RelativeRegistration> getRelative() {
        return relative;
    }
}
