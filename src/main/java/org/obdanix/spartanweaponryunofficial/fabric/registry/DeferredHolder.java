package org.obdanix.spartanweaponryunofficial.fabric.registry;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Stub of {@code net.neoforged.neoforge.registries.DeferredHolder}.
 *
 * <p>A {@link DeferredHolder} mirrors a future registry entry — items, blocks,
 * entity types, etc. It can be stored in static fields before the registry
 * is actually populated, and only resolves the value when {@link #get()} is
 * called.
 *
 * <p>Once {@link DeferredRegister#register()} has run, the value is bound
 * directly. If {@code get()} is called before the value exists, a clear
 * error is thrown.
 *
 * @param <R> the registry's entry type (e.g. {@link net.minecraft.world.item.Item})
 * @param <I> the concrete value type, a subtype of {@code R}
 */
public final class DeferredHolder<R, I extends R> implements Supplier<I> {
  private final ResourceKey<R> key;
  private final Registry<R> registry;
  /**
   * volatile, so a value bound by DeferredRegister on one thread is seen by get() on another.
   */
  private volatile I directValue;

  public DeferredHolder(ResourceKey<R> key, Registry<R> registry) {
    this.key = key;
    this.registry = registry;
  }

  /** Constructor for a holder whose value is already known. */
  public DeferredHolder(ResourceKey<R> key, Registry<R> registry, I directValue) {
    this.key = key;
    this.registry = registry;
    this.directValue = directValue;
  }

  @Override
  public I get() {
    I v = this.directValue;
    // A bound value wins; the registry is consulted only while nothing is bound.
    if (v != null) return v;
    R r = this.registry.getValue(this.key);
    // Before registration this throws rather than returning null.
    if (r == null) {
      throw new IllegalStateException("Registry value not present yet: " + this.key.identifier());
    }
    return (I) r;
  }

  /** Bind the value once it's been registered. Called by {@link DeferredRegister}. */
  void bindDirect(R value) {
    @SuppressWarnings("unchecked")
    I cast = (I) value;
    this.directValue = cast;
  }

  public Identifier getId() {
    return this.key.identifier();
  }

  public ResourceKey<R> getKey() {
    return this.key;
  }

  /** Is the value available yet? */
  public boolean isPresent() {
    // Non-throwing counterpart of get() that checks the same two sources.
    return this.directValue != null || this.registry.getValue(this.key) != null;
  }

  @Override
  public String toString() {
    return "DeferredHolder[" + this.key + "]";
  }
}
