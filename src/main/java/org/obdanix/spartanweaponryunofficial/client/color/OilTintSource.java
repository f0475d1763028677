/*
 * Client-side tint source that colors an item by the oil applied to it. It has no fields, so its
 * codec is a unit codec that always builds a new empty instance.
 */
package org.obdanix.spartanweaponryunofficial.client.color;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.api.oil.OilEffect;
import org.obdanix.spartanweaponryunofficial.util.OilHelper;

public record OilTintSource() implements ItemTintSource {
    public static final MapCodec<OilTintSource> MAP_CODEC = MapCodec.unit(OilTintSource::new);

    @Override
    public int calculate(ItemStack stack, ClientLevel level, LivingEntity entity) {
        OilEffect oilEffect = OilHelper.getOilFromStack(stack);
        // The OR forces full opacity onto the oil's color, so 0x3366CC becomes 0xFF3366CC.
        return 0xFF000000 | oilEffect.getColor(stack);
    }

    @Override
    public MapCodec<OilTintSource> type() {
        return MAP_CODEC;
    }
}
