/*
 * Keeps one extension object per class key for a mod id. Registering the same class again replaces
 * the earlier object.
 */
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Minimal NeoForge mod container: a mod id and the extension points registered for it.
 */
public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        // Lookup is by the exact class key, so an extension registered under another class is not
        // found. The result is empty when nothing was registered under this key.
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
