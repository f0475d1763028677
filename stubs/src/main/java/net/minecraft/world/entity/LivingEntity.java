// Stand-in for Minecraft's LivingEntity: health, attributes, knockback and the held items.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new HashMap<>();
    private float health = 20;
    public boolean swinging;
    public InteractionHand swingingArm;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Only lowers health here; Minecraft also applies armor, invulnerability time and death.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (amount <= 0) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    /**
     * Knockback resistance and ground contact are ignored here; Minecraft applies both.
     */
    public void knockback(double strength, double x, double z, DamageSource source, float amount) {
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 old = getDeltaMovement();
        setDeltaMovement(new Vec3(old.x / 2 - push.x, Math.min(0.4, old.y / 2 + strength), old.z / 2 - push.z));
    }

    /**
     * Never null here; Minecraft returns null for an attribute the entity lacks.
     */
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Attribute attribute) {
        return getAttribute(attribute).getValue();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public void swing(InteractionHand hand, boolean updateSelf) {
        swinging = true;
        swingingArm = hand;
    }
}
