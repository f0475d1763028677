/*
 * Interns ability tokens by string id in a concurrent map, so get returns one shared instance per
 * id. Equality and hashing also go by id, and Vanilla predefines the standard tokens.
 */
package org.obdanix.spartanweaponryunofficial.fabric.item;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fabric 端的物品能力令牌，以字符串 id 标识；相同 id 共享同一实例。
 */
public final class ItemAbility {

    private static final Map<String, ItemAbility> REGISTRY = new ConcurrentHashMap<>();

    private final String id;

    private ItemAbility(String id) {
        this.id = id;
    }

    /** 获取（或创建）{@code id} 对应的令牌。 */
    public static ItemAbility get(String id) {
        // computeIfAbsent is atomic on ConcurrentHashMap, so two threads asking for a new id at
        // once get the same instance. A null id throws NullPointerException.
        return REGISTRY.computeIfAbsent(id, ItemAbility::new);
    }

    /** 令牌的命名空间键,例: {@code minecraft:axe_strip}. */
    public String id() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids rather than identity, so two tokens with the same id are equal.
        return o instanceof ItemAbility a && a.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }

    /**
     * 原版 Minecraft 能力动作的常量。
     */
    public static final class Vanilla {
        /**
         * These are created through get when Vanilla is first initialised, so a later get with the
         * same string returns the same constant.
         */
        public static final ItemAbility SWORD_SWEEP = get("minecraft:sword_sweep");
        public static final ItemAbility BLOCK_USING = get("minecraft:block_using");
        public static final ItemAbility SHIELD_BLOCK = get("minecraft:shield_block");
        public static final ItemAbility AXE_STRIP = get("minecraft:axe_strip");
        public static final ItemAbility AXE_SCRAPE = get("minecraft:axe_scrape");
        public static final ItemAbility AXE_WAX_OFF = get("minecraft:axe_wax_off");
        public static final ItemAbility SHOVEL_FLATTEN = get("minecraft:shovel_flatten");
        public static final ItemAbility HOE_TILL = get("minecraft:hoe_till");

        /** 默认斧动作集。 */
        public static final Set<ItemAbility> DEFAULT_AXE_ACTIONS =
                Set.of(AXE_STRIP, AXE_SCRAPE, AXE_WAX_OFF);
    }
}
