/*
 * Gives weapon traits two hooks, one for use on a block and one for use in the air. Both default
 * to PASS, so an implementer overrides only the hook it needs. WeaponTrait.getActionCallback is
 * where a trait hands out such a callback.
 */
package org.obdanix.spartanweaponryunofficial.api.trait;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Interface for traits that act when their weapon is used.
 */
public interface IActionTraitCallback {

    /** Called when the weapon is used on a block. Default: PASS. */
    default InteractionResult useOn(UseOnContext contextIn) {
        return InteractionResult.PASS;
    }

    /** Called when the weapon is used in the air. Default: PASS. */
    default InteractionResult use(ItemStack usingStackIn, Level levelIn, Player playerIn, InteractionHand handIn) {
        return InteractionResult.PASS;
    }
}
