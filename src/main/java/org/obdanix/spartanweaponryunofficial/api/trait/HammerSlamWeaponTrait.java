/*
 * Adds a ground-slam action to melee weapons, and the trait acts as its own action callback. When
 * a block is used on the server side, the slam runs only if the weapon is off cooldown and the
 * attack is fully charged. It knocks back and damages each living entity near the click point,
 * skipping the player, allies and marker armor stands. It then swings, plays a sound, spawns
 * particles, and resets both the attack charge and the cooldown, so the next slam has to wait for
 * both.
 */
package org.obdanix.spartanweaponryunofficial.api.trait;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.obdanix.spartanweaponryunofficial.init.ModSounds;

public class HammerSlamWeaponTrait extends WeaponTrait implements IActionTraitCallback {

    /**
     * The trait is always positive in quality and is flagged as melee.
     */
    public HammerSlamWeaponTrait(String typeIn, String modIdIn) {
        super(typeIn, modIdIn, TraitQuality.POSITIVE);
        isMelee = true;
    }

    @Override
    public Optional<IActionTraitCallback> getActionCallback() {
        return Optional.of(this);
    }

    @Override
    public InteractionResult useOn(UseOnContext contextIn) {
        Level level = contextIn.getLevel();
        Player player = contextIn.getPlayer();
        Vec3 hitPos = contextIn.getClickLocation();
        ItemStack weapon = contextIn.getItemInHand();
        // Requiring an attack strength of exactly 1 means a partly recharged swing never slams.
        if (!level.isClientSide() && !player.getCooldowns().isOnCooldown(weapon) && player.getAttackStrengthScale(0.0F) == 1F) {
            // The box is 3 blocks wide on each axis and centred on the click point, so it reaches
            // 1.5 blocks in every direction.
            List<LivingEntity> list = level.getEntitiesOfClass(LivingEntity.class, AABB.ofSize(hitPos, 3, 3, 3));
            for (LivingEntity entity : list) {
                if (entity != player && !player.isAlliedTo(entity)) {
                    // Marker armor stands are skipped.
                    if (!(entity instanceof ArmorStand) || !((ArmorStand) entity).isMarker()) {
                        float yRot = entity.getYRot();
                        // The push direction comes from the hit entity's own yaw, not from the
                        // player's position. For example, a yRot of 90 gives sin 1 and -cos 0, so
                        // the direction is (1, 0).
                        entity.knockback(1D, Mth.sin(yRot * Mth.DEG_TO_RAD), -Mth.cos(yRot * Mth.DEG_TO_RAD), player.damageSources().playerAttack(player), (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE) / 2));
                        // The damage is half the player's attack damage attribute, so an attribute
                        // of 8 deals 4.
                        entity.hurt(player.damageSources().playerAttack(player), (float) (player.getAttributeValue(Attributes.ATTACK_DAMAGE) / 2));
                        // Durability is taken once for each entity hit and charged to the slot of
                        // the hand that was used, so hitting three entities costs 3.
                        EquipmentSlot slot = (contextIn.getHand() == InteractionHand.MAIN_HAND) ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                        weapon.hurtAndBreak(1, player, slot);
                    }
                }
            }
            // These effects run even when no entity was hit.
            player.swing(contextIn.getHand(), true);
            player.playSound(ModSounds.HAMMER_SLAMS_INTO_GROUND.get(), 1.0F, 0.6F);
            ((ServerLevel) level).sendParticles(ParticleTypes.EXPLOSION, hitPos.x, hitPos.y, hitPos.z, 8, 0.0D, 0.1D, 0.0D, 0.5D);
            player.resetAttackStrengthTicker();
            // The cooldown is 60 ticks, which is 3 seconds at 20 ticks per second.
            player.getCooldowns().addCooldown(weapon, 60);
        }
        // The result is PASS even after a slam.
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResult use(ItemStack usingStackIn, Level levelIn, Player playerIn, InteractionHand handIn) {
        // Using the weapon in the air has no slam effect.
        return InteractionResult.PASS;
    }
}
