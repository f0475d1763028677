package org.obdanix.spartanweaponryunofficial.fabric.registry;

import com.mojang.serialization.Lifecycle;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import org.obdanix.spartanweaponryunofficial.util.Log;

/**
 * Creates and tracks custom registries that don't exist in vanilla.
 *
 * <p>On Fabric, custom registries don't go through an event — you just
 * create a {@link MappedRegistry} and keep it accessible. That path is
 * exposed through
 * {@link #createCustomRegistry(ResourceKey, String, Identifier)}.
 *
 * <p>This also doubles as a registry of registries: {@link #custom()} returns
 * the live map for callers that want to walk everything.
 */
public final class CustomRegistries {
  private CustomRegistries() {}

  /** All registries we've created, keyed by identity. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final Map<ResourceKey<?>, Registry<?>> CUSTOM = new IdentityHashMap<>();

  /**
   * Create a new registry. Lifecycle is set to
   * {@link Lifecycle#experimental()}.
   *
   * <p>If a registry with the same key was already created, we return the
   * existing one instead.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Registry<T> createCustomRegistry(ResourceKey<Registry<T>> key, String modId, Identifier defaultId) {
    // Lookup is by reference because the map is an IdentityHashMap. An equal but distinct
    // ResourceKey instance will not match, and a second registry would be created.
    Registry<?> existing = CUSTOM.get(key);
    if (existing != null) {
      return (Registry<T>) existing;
    }
    // With a default id, an absent or unknown key gives the default entry. modId is not read here.
    MappedRegistry<T> reg = defaultId == null
        ? new MappedRegistry<>(key, Lifecycle.experimental(), false)
        : new DefaultedMappedRegistry<>(defaultId.toString(), key, Lifecycle.experimental(), false);
    // Tracked before attaching, so the registry is still returned and found through CUSTOM even
    // when the attach below fails.
    CUSTOM.put(key, reg);
    attachToBuiltInRegistries(key, reg);
    return reg;
  }

  /**
   * Best-effort attach into {@link BuiltInRegistries#REGISTRY} so code that
   * walks the global root registry sees our custom registries. Errors are
   * logged and swallowed; the custom registry still works as long as the
   * caller holds a reference to it directly.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void attachToBuiltInRegistries(ResourceKey key, Registry reg) {
    try {
      Registry rawRegistryOfRegistries = BuiltInRegistries.REGISTRY;
      // Avoid double-registration if the key is already present.
      if (rawRegistryOfRegistries.getValue(key) == null) {
        // The root registry rejects new entries once frozen; that exception lands in the catch
        // below instead of aborting startup.
        Registry.register(rawRegistryOfRegistries, key, reg);
      }
    } catch (RuntimeException | LinkageError e) {
      // Loud enough to find in the log, quiet enough to keep the game booting.
      Log.warn("Registry "
          + key.identifier()
          + (" konnte nicht in BuiltInRegistries eingetragen werden: " + e));
    }
  }

  /** Look up a registry in the root registry by key (vanilla or ours). */
  @SuppressWarnings("unchecked")
  public static <T> Registry<T> vanillaRegistry(ResourceKey<? extends Registry<T>> key) {
    // Null when the root registry has no entry for key, including custom registries whose attach
    // failed.
    @SuppressWarnings({"unchecked", "rawtypes"})
    Registry<T> r = (Registry) BuiltInRegistries.REGISTRY.getValue((ResourceKey) key);
    return r;
  }

  /** Raw form — useful when caller has an untyped registry key. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Registry rawCustomRegistry(ResourceKey key, String modId) {
    // Idempotent: return the existing registry if we already created it.
    Registry<?> existing = CUSTOM.get(key);
    // Same idempotent path as createCustomRegistry, but without generic types.
    if (existing != null) return existing;
    MappedRegistry reg = new MappedRegistry(key, Lifecycle.experimental(), false);
    CUSTOM.put(key, reg);
    // Attach into BuiltInRegistries so the root registry list sees us too.
    attachToBuiltInRegistries(key, reg);
    return reg;
  }

  /** Was this a registry we created (vs. a vanilla one)? */
  public static boolean isCustomRegistry(ResourceKey<?> key) {
    // True only for registries created here, even though they may also sit in the root registry.
    return CUSTOM.containsKey(key);
  }

  /** Look up a custom registry, or null if not present. */
  @SuppressWarnings("unchecked")
  public static <T> Registry<T> customOf(ResourceKey<? extends Registry<T>> key) {
    return (Registry<T>) CUSTOM.get(key);
  }

  /** Look up a custom registry, or return {@code fallback} if not present. */
  @SuppressWarnings("unchecked")
  public static <T> Registry<T> getOrDefault(ResourceKey<? extends Registry<T>> key, Registry<T> fallback) {
    @SuppressWarnings({"unchecked", "rawtypes"})
    Registry<T> r = (Registry) CUSTOM.get(key);
    // fallback may itself be null, so callers still have to check the result.
    return r != null ? r : fallback;
  }

  /** The live map of every custom registry. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static Map<ResourceKey<?>, Registry<?>> custom() {
    // The live mutable map, not a copy; anything callers put or remove changes every lookup above.
    return CUSTOM;
  }
}
