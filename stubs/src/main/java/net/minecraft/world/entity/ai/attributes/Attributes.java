// Stand-in for Minecraft's Attributes: the ones the mod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.attack_damage", 1.0);
    public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.attack_speed", 4.0);

    private Attributes() {}
}
