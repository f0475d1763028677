package org.obdanix.spartanweaponryunofficial.fabric.event;

/**
 * Fabric 端 "假玩家" 的标记接口。
 */
public interface FabricFakePlayer {

    /** 实体实现此接口则返回 true */
    static boolean isFake(Object entity) {
        // Only implementors of this marker interface count; ordinary players are never reported as
        // fake.
        return entity instanceof FabricFakePlayer;
    }
}
