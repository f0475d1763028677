package org.obdanix.spartanweaponryunofficial.fabric.neoforge.dist;

/**
 * Tiny client/server distribution shim for Fabric.
 */
public enum Dist {
    CLIENT,
    SERVER;

    /**
     * For each constant, exactly one of isClient and isServer returns true.
     */
    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
