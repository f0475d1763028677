// Stand-in for Minecraft's Player: inventory, open menu, cooldowns, attack strength and sounds.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

/**
 * Needs only a level here, whereas Minecraft's player also takes a GameProfile.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu containerMenu;
    protected int attackStrengthTicker;

    public Player(Level level) {
        super(level);
    }

    /** One game tick: the attack meter fills and cooldowns run down. */
    public void tick() {
        // Minecraft's tick also runs movement, food and more; only these two steps remain.
        attackStrengthTicker++;
        cooldowns.tick();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public float getCurrentItemAttackStrengthDelay() {
        return (float) (1.0 / getAttributeValue(Attributes.ATTACK_SPEED) * 20.0);
    }

    public float getAttackStrengthScale(float adjustTicks) {
        return Mth.clamp((attackStrengthTicker + adjustTicks) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playSound(this, sound, volume, pitch);
    }
}
