/*
 * Contract for a brewing recipe: test the input and the ingredient separately, then compute the
 * output.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.brewing;

import net.minecraft.world.item.ItemStack;

/** 酿造配方接口：判定输入/原料并给出输出。 */
public interface IBrewingRecipe {
    boolean isInput(ItemStack input);
    boolean isIngredient(ItemStack ingredient);
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
