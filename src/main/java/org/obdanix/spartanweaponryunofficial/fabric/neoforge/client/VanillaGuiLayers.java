/*
 * Holds the string names of vanilla HUD layers as constants. A private constructor keeps the class
 * from being instantiated.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.client;

/**
 * Names of vanilla HUD layers, used as anchors when registering a custom overlay.
 */
public final class VanillaGuiLayers {

    /**
     * The values are bare lowercase names with no namespace prefix.
     */
    public static final String CROSSHAIR = "crosshair";
    public static final String HOTBAR = "hotbar";
    public static final String EXPERIENCE_BAR = "experience_bar";
    public static final String ITEM_NAME = "item_name";
    public static final String EFFECTS = "effects";
    public static final String ARMOR_LEVEL = "armor_level";
    public static final String FOOD_LEVEL = "food_level";
    public static final String AIR_LEVEL = "air_level";
    public static final String SPECTATOR_HOTBAR = "spectator_hotbar";

    private VanillaGuiLayers() {}
}
