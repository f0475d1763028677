/*
 * Models a player right-clicking a block with a given hand, level and position, all fixed at
 * construction. Handlers can cancel the event and choose the InteractionResult to report.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    /**
     * The private constructor means the outer class only holds the nested RightClickBlock type.
     */
    private PlayerInteractEvent() {}

    public static class RightClickBlock {
        private final Player entity;
        private final InteractionHand hand;
        private final Level level;
        private final BlockPos pos;
        /**
         * Null until setCancellationResult is called. Nothing ties it to canceled, so setting one
         * leaves the other unchanged.
         */
        private InteractionResult cancellationResult;
        private boolean canceled = false;

        public RightClickBlock(Player entity, InteractionHand hand, Level level, BlockPos pos) {
            this.entity = entity;
            this.hand = hand;
            this.level = level;
            this.pos = pos;
        }

        public Player getEntity() {
            return entity;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult cancellationResult) {
            this.cancellationResult = cancellationResult;
        }
    }
}
