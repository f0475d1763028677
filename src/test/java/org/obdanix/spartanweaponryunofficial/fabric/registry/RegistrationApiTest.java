/*
 * Checks the registration layer end to end. DeferredRegister queues named suppliers and returns
 * DeferredHolders, which stay empty until register() pushes the queue into the target registry.
 * The Items and Blocks variants feed the game's item and block registries. CustomRegistries builds
 * one registry per key, attaches it to the root registry and can give it a default entry. Created
 * registries stay in the shared root registry, so each test uses its own key path.
 */
package org.obdanix.spartanweaponryunofficial.fabric.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

class RegistrationApiTest {
    private static final String MOD = "spartan_weaponry_unofficial";

    /**
     * String-typed registry keys let the tests queue plain string values under the mod's
     * namespace.
     */
    private static ResourceKey<Registry<String>> key(String path) {
        return ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath(MOD, path));
    }

    @Test
    void queuedEntriesResolveThroughTheirHoldersOnlyAfterRegister() {
        DeferredRegister<String> register = DeferredRegister.create(key("queued"), MOD);
        DeferredHolder<String, String> first = register.register("first", () -> "one");
        DeferredHolder<String, String> second = register.register("second", () -> "two");

        // Before register() runs, the holder is empty and get() throws with a message that names
        // the full id, here spartan_weaponry_unofficial:first.
        assertFalse(first.isPresent());
        IllegalStateException early = assertThrows(IllegalStateException.class, first::get);
        assertTrue(early.getMessage().contains(MOD + ":first"), early.getMessage());

        register.register();
        assertEquals("one", first.get());
        assertEquals("two", second.get());
        assertSame(second.get(), register.getRegistry().getValue(second.getKey()));
        // Entries are added in queue order from id 0 in this fresh registry, so first gets 0 and
        // second gets 1.
        assertEquals(1, register.getRegistry().getId("two"));
    }

    @Test
    void itemsAndBlocksGetTheirIdBeforeTheFactoryRuns() {
        DeferredRegister.Items items = DeferredRegister.createItems(MOD);
        // The properties function sets durability 100, and the getMaxDamage check below proves
        // those properties reached the Item constructor.
        DeferredHolder<Item, Item> sword = items.registerItem("test_sword", Item::new, p -> p.durability(100));
        DeferredRegister.Blocks blocks = DeferredRegister.createBlocks(MOD);
        DeferredHolder<Block, Block> stone = blocks.registerBlock("test_stone", Block::new, BlockBehaviour.Properties::of);

        items.register();
        blocks.register();
        assertEquals(Identifier.fromNamespaceAndPath(MOD, "test_sword"), BuiltInRegistries.ITEM.getKey(sword.get()));
        assertEquals(100, sword.get().getMaxDamage());
        assertSame(stone.get(), BuiltInRegistries.BLOCK.getValue(stone.getId()));
    }

    @Test
    void customRegistriesGiveOneRegistryPerKeyAttachedToTheRoot() {
        ResourceKey<Registry<String>> key = key("custom");
        Registry<String> registry = CustomRegistries.createCustomRegistry(key, MOD, null);

        // Asking again with an equal but separately built key returns the same instance rather
        // than creating a second registry.
        assertSame(registry, CustomRegistries.createCustomRegistry(key("custom"), MOD, null));
        assertSame(registry, BuiltInRegistries.REGISTRY.getValue(key.identifier()));
        // A DeferredRegister created for the same key targets that registry instead of making its
        // own.
        assertSame(registry, DeferredRegister.create(key, MOD).getRegistry());
        assertTrue(CustomRegistries.isCustomRegistry(key));
    }

    @Test
    void aDefaultedCustomRegistryAnswersUnknownIdsWithItsDefault() {
        ResourceKey<Registry<String>> key = key("defaulted");
        // The default id names an entry that does not exist yet. It is queued below, and after
        // register() lookups of unknown or null ids fall back to its value.
        Registry<String> registry = CustomRegistries.createCustomRegistry(key, MOD, Identifier.fromNamespaceAndPath(MOD, "none"));
        DeferredRegister<String> register = DeferredRegister.create(key, MOD);
        register.register("none", () -> "nothing");
        register.register("real", () -> "something");
        register.register();

        assertEquals("something", registry.getValue(Identifier.fromNamespaceAndPath(MOD, "real")));
        assertEquals("nothing", registry.getValue(Identifier.fromNamespaceAndPath(MOD, "unknown")));
        assertEquals("nothing", registry.getValue((Identifier) null));
    }
}
