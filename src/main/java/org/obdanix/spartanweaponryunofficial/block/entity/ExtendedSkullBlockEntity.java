/*
 * Behaves as a vanilla skull block entity but reports the mod's registered extended skull type.
 * Block entities built from this class are therefore matched to that type instead of the vanilla
 * skull type.
 */
package org.obdanix.spartanweaponryunofficial.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.obdanix.spartanweaponryunofficial.init.ModBlockEntities;

public class ExtendedSkullBlockEntity extends SkullBlockEntity {

    public ExtendedSkullBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(blockPos, blockState);
    }

    @NotNull
    public BlockEntityType<?> getType() {
        return ModBlockEntities.EXTENDED_SKULL_TYPE.get();
    }
}
