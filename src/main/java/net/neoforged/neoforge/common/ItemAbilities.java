package net.neoforged.neoforge.common;

/**
 * Minimal compatibility placeholder.
 */
public final class ItemAbilities {
    /**
     * The private constructor blocks instantiation, and the class declares no members.
     */
    private ItemAbilities() {
    }
}
