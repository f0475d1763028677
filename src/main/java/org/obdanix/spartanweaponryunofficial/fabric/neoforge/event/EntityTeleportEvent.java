/*
 * Groups three cancellable teleport events by cause: an ender entity, a player's ender pearl, and
 * item consumption. Each holds the entity involved, fixed at construction, and a canceled flag
 * that starts false. Handlers set the flag through setCanceled, and the code holding the event
 * reads it back with isCanceled.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class EntityTeleportEvent {
    /**
     * The private constructor means the outer class only namespaces the nested event types and
     * cannot be created from outside.
     */
    private EntityTeleportEvent() {}

    public static class EnderEntity {
        private final LivingEntity entity;
        private boolean canceled = false;

        public EnderEntity(LivingEntity entity) {
            this.entity = entity;
        }

        public LivingEntity getEntityLiving() {
            return entity;
        }

        public boolean isCanceled() {
            return canceled;
        }

        /**
         * Passing false undoes an earlier cancel, so the last call wins.
         */
        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }

    public static class EnderPearl {
        private final Player player;
        private boolean canceled = false;

        public EnderPearl(Player player) {
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }

    public static class ItemConsumption {
        private final LivingEntity entity;
        private boolean canceled = false;

        public ItemConsumption(LivingEntity entity) {
            this.entity = entity;
        }

        public LivingEntity getEntityLiving() {
            return entity;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
    }
}
