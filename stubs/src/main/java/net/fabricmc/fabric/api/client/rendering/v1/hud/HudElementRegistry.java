// Stand-in for Fabric API's HudElementRegistry: the HUD's elements in drawing order, vanilla ones first.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

/**
 * Starts with only hotbar and crosshair entries, each a single fixed sprite draw, whereas Fabric
 * API names every vanilla HUD layer.
 */
public final class HudElementRegistry {
    public record Entry(Identifier id, HudElement element) {}

    /** Drawn in this order by {@link net.minecraft.client.gui.Gui}. */
    public static final List<Entry> ELEMENTS = new ArrayList<>(List.of(
            new Entry(VanillaHudElements.HOTBAR, (g, d) -> g.blitSprite(Identifier.withDefaultNamespace("hud/hotbar"), 0, 0, 182, 22)),
            new Entry(VanillaHudElements.CROSSHAIR, (g, d) -> g.blitSprite(Identifier.withDefaultNamespace("hud/crosshair"), 0, 0, 15, 15))));

    private HudElementRegistry() {}

    public static void addFirst(Identifier id, HudElement element) {
        ELEMENTS.add(0, new Entry(id, element));
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.add(new Entry(id, element));
    }

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        ELEMENTS.add(indexOf(before), new Entry(id, element));
    }

    public static void attachElementAfter(Identifier after, Identifier id, HudElement element) {
        ELEMENTS.add(indexOf(after) + 1, new Entry(id, element));
    }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        int i = indexOf(id);
        ELEMENTS.set(i, new Entry(id, replacer.apply(ELEMENTS.get(i).element())));
    }

    private static int indexOf(Identifier id) {
        for (int i = 0; i < ELEMENTS.size(); i++) {
            if (ELEMENTS.get(i).id().equals(id)) return i;
        }
        throw new IllegalArgumentException("No HUD element " + id);
    }
}
