/*
 * Holds a dying entity, the damage source and a list of item drops that handlers can inspect or
 * edit.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

public class LivingDropsEvent {
    private final LivingEntity entity;
    private final DamageSource source;
    /**
     * The constructor copies the given drops into this fresh list, so edits through getDrops leave
     * the caller's list untouched. A null argument yields an empty list.
     */
    private final List<ItemEntity> drops = new ArrayList<>();

    public LivingDropsEvent(LivingEntity entity, DamageSource source, List<ItemEntity> drops) {
        this.entity = entity;
        this.source = source;
        if (drops != null) {
            this.drops.addAll(drops);
        }
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public DamageSource getSource() {
        return source;
    }

    public List<ItemEntity> getDrops() {
        return drops;
    }
}
