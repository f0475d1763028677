/*
 * Declares load conditions that give a codec for serialization and a boolean test against a
 * context.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.conditions;

import com.mojang.serialization.MapCodec;

/**
 * Compatibility interface for NeoForge-style load conditions.
 */
public interface ICondition {
    interface IContext {
        /**
         * EMPTY is an anonymous implementation that adds no members.
         */
        IContext EMPTY = new IContext() {};
    }

    interface ConditionContext extends IContext {
        ConditionContext EMPTY = new ConditionContext() {};
    }

    MapCodec<? extends ICondition> codec();

    boolean test(IContext context);
}
