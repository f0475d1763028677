package net.neoforged.fml.config;

/**
 * Minimal compatibility type for the NeoForge mod config.
 */
public final class ModConfig {
    /**
     * Declares only the constant names; no config behaviour is attached.
     */
    public enum Type {
        CLIENT,
        COMMON,
        SERVER,
        STARTUP
    }
}
