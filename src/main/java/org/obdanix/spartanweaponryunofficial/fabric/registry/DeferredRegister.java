package org.obdanix.spartanweaponryunofficial.fabric.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stub of {@code net.neoforged.neoforge.registries.DeferredRegister}.
 *
 * <p>Register via {@link #register(String, Supplier)} and call {@link #register()}
 * once. The pending entries are queued until {@code register()} runs.
 *
 * <p>Also offers {@code makeRegistry} and {@code register(eventBus)} as
 * no-ops so NeoForge-style call sites compile.
 */
public final class DeferredRegister<T> {
  private final String modId;
  private final ResourceKey<? extends Registry<T>> registryKey;
  private final Registry<T> registry;
  private final List<Entry<T>> entries = new ArrayList<>();
  /**
   * Set once by register() and never reset.
   */
  private boolean registered = false;

  private record Entry<T>(String name, Supplier<? extends T> supplier, DeferredHolder<T, ? extends T> holder) {}

  private DeferredRegister(String modId, ResourceKey<? extends Registry<T>> registryKey, Registry<T> registry) {
    this.modId = modId;
    this.registryKey = registryKey;
    this.registry = registry;
  }

  /**
   * Create a {@link DeferredRegister} for a vanilla registry, or a new custom
   * registry if the key isn't known, keyed by a {@link ResourceKey}.
   */
  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modId) {
    // The root-registry lookup also finds custom registries attached earlier, so repeated create
    // calls with one key share a registry.
    Registry<T> reg = CustomRegistries.vanillaRegistry(registryKey);
    if (reg == null) {
      // Unknown key, so a custom registry is created; the cast only changes the key's static type.
      reg = CustomRegistries.createCustomRegistry((ResourceKey<Registry<T>>) registryKey, modId, null);
    }
    return new DeferredRegister<>(modId, registryKey, reg);
  }

  /**
   * Create a {@link DeferredRegister} for an explicitly-passed registry.
   */
  public static <T> DeferredRegister<T> createCustom(ResourceKey<Registry<T>> registryKey, String modId, Registry<T> registry) {
    return new DeferredRegister<>(modId, registryKey, registry);
  }

  /** Raw flavour: untyped key and registry so we don't fight typing. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static DeferredRegister rawCreateCustom(ResourceKey registryKey, String modId, Registry registry) {
    return new DeferredRegister(modId, registryKey, registry);
  }

  /** Item register factory. */
  public static Items createItems(String modId) {
    return new Items(create(Registries.ITEM, modId));
  }

  /** Block register factory. */
  public static Blocks createBlocks(String modId) {
    return new Blocks(create(Registries.BLOCK, modId));
  }

  /** Stub builder. All settings are ignored. */
  public static final class RegistryBuilder {
    public RegistryBuilder defaultKey(Identifier id) { return this; }
    public RegistryBuilder hasTags() { return this; }
  }

  public void makeRegistry(Consumer<RegistryBuilder> builderConsumer) {
    // Builder settings are ignored. The Registry instance is supplied at construction.
    builderConsumer.accept(new RegistryBuilder());
  }

  /** Register an entry. Deferred until {@link #register()} is called. */
  public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
    Identifier id = Identifier.fromNamespaceAndPath(this.modId, name);
    // The key is modId:name in this register's registry, so the same name twice yields the same
    // key.
    ResourceKey<T> key = ResourceKey.create(this.registryKey, id);
    DeferredHolder<T, I> holder = new DeferredHolder<>(key, this.registry);
    // The holder is returned at once and resolves only after register() runs or the registry gains
    // the key another way. Entries added after register() has run are queued but never registered
    // by this instance.
    this.entries.add(new Entry<>(name, supplier, holder));
    return holder;
  }

  /** Register every {@link #register(String, Supplier)} call made so far. Later calls do nothing. */
  public synchronized void register() {
    // The flag is set before the loop. If a supplier throws, entries already processed stay
    // registered and a later call does not retry.
    if (this.registered) return;
    this.registered = true;
    for (Entry<T> e : this.entries) {
      // Suppliers run here, in the order their register(name, ...) calls were made.
      T value = e.supplier().get();
      Registry.register(this.registry, e.holder().getKey(), value);
      // Bound after Registry.register, so a holder never carries a value the registry lacks.
      e.holder().bindDirect(value);
    }
  }

  /** No-op (mirrors NF API). */
  public void register(Object modBus) {}

  public String getModId() {
    return this.modId;
  }

  public ResourceKey<? extends Registry<T>> getRegistryKey() {
    return this.registryKey;
  }

  public Registry<T> getRegistry() {
    return this.registry;
  }

  // ----------------------------------------------------------------- /
  // Item-specific helper:
  //   DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
  //   DeferredHolder<Item, Foo> FOO = ITEMS.registerItem("foo", Foo::new, p -> p);
  // ----------------------------------------------------------------- /

  public static final class Items {
    private final DeferredRegister<Item> items;

    private Items(DeferredRegister<Item> items) {
      this.items = items;
    }

    public <I extends Item> DeferredHolder<Item, I> registerItem(String name, Function<Item.Properties, I> factory) {
      return items.register(name, () -> {
        // The id is set before factory runs because Item construction reads it from the
        // properties.
        Item.Properties p = new Item.Properties().setId(resourceKeyOf(name));
        return factory.apply(p);
      });
    }

    public <I extends Item> DeferredHolder<Item, I> registerItem(String name, Function<Item.Properties, I> factory, Supplier<Item.Properties> props) {
      // setId is applied to whatever instance props returns, so a shared Properties object would
      // carry this item's id.
      return items.register(name, () -> factory.apply(props.get().setId(resourceKeyOf(name))));
    }

    public <I extends Item> DeferredHolder<Item, I> registerItem(String name, Function<Item.Properties, I> factory, UnaryOperator<Item.Properties> props) {
      // setId runs after the operator, so any id the operator sets is replaced.
      return items.register(name, () -> factory.apply(props.apply(new Item.Properties()).setId(resourceKeyOf(name))));
    }

    private ResourceKey<Item> resourceKeyOf(String name) {
      return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(this.items.getModId(), name));
    }

    public <I extends Item> DeferredHolder<Item, I> register(String name, Supplier<? extends I> supplier) {
      return items.register(name, supplier);
    }

    public void register() { items.register(); }
    /**
     * Both forward to the outer register; the modBus argument is ignored.
     */
    public void register(Object modBus) { items.register(modBus); }
  }

  // ----------------------------------------------------------------- /
  // Block-specific helper. Same shape as Items but for Block tier.
  // ----------------------------------------------------------------- /

  public static final class Blocks {
    private final DeferredRegister<Block> blocks;

    private Blocks(DeferredRegister<Block> blocks) {
      this.blocks = blocks;
    }

    public <B extends Block> DeferredHolder<Block, B> registerBlock(String name, Function<BlockBehaviour.Properties, B> factory, Supplier<BlockBehaviour.Properties> props) {
      // Same ordering as Items: the block id is set on the properties before the factory
      // constructs the block.
      return blocks.register(name, () -> factory.apply(props.get().setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath(this.blocks.getModId(), name)))));
    }

    public <B extends Block> DeferredHolder<Block, B> register(String name, Supplier<? extends B> supplier) {
      return blocks.register(name, supplier);
    }

    public void register() { blocks.register(); }
    public void register(Object modBus) { blocks.register(modBus); }
  }
}
