/*
 * Checks the rules of each shim class on its own, without launching: config files, item handler
 * slots, item abilities, loot modifier conditions, brewing recipes, tooltip events, tooltip
 * factories and per-entity persistent data. Each test builds its own objects. The brewing and
 * tooltip factory tests go through static registries that stay filled for the rest of the run.
 */
package org.obdanix.spartanweaponryunofficial.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Either;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.obdanix.spartanweaponryunofficial.api.ModToolActions;
import org.obdanix.spartanweaponryunofficial.capability.QuiverItemHandler;
import org.obdanix.spartanweaponryunofficial.fabric.config.ModConfigSpec;
import org.obdanix.spartanweaponryunofficial.fabric.item.ItemAbility;
import org.obdanix.spartanweaponryunofficial.fabric.item.SlotItemHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.brewing.IBrewingRecipe;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RenderTooltipEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.PersistentDataHelper;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.RegisterBrewingRecipesEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.loot.LootModifier;

/** The shims' own rules. */
class ShimRulesTest {
    /**
     * A fresh directory for each test, since the field belongs to the instance.
     */
    @TempDir
    Path configDir;

    @Test
    void configValuesFollowTheFileRules() throws Exception {
        Path file = configDir.resolve("shim.json");
        // count is a fraction, mode is a valid enum name, and wrongMode is the same name in lower
        // case.
        Files.writeString(file, "{\"count\": 3.9, \"mode\": \"CLIENT\", \"wrongMode\": \"client\", \"names\": [\"a\"]}");
        ModConfigSpec spec = new ModConfigSpec(configDir, "shim");

        // An int value read from 3.9 gives 3, dropping the fraction.
        assertEquals(3, new ModConfigSpec.IntValue(spec, "count", 1).get());
        // Enum names match only in their exact case: "CLIENT" is read, while "client" falls back
        // to the default COMMON.
        assertEquals(ModConfig.Type.CLIENT, new ModConfigSpec.EnumValue<>(spec, "mode", ModConfig.Type.COMMON).get());
        assertEquals(ModConfig.Type.COMMON, new ModConfigSpec.EnumValue<>(spec, "wrongMode", ModConfig.Type.COMMON).get());
        // Declaring a value the file lacks writes its default into the file right away.
        new ModConfigSpec.BooleanValue(spec, "missing", true);
        assertTrue(Files.readString(file).contains("\"missing\": true"));

        // The validator accepts every element, so the list read after reload is only converted,
        // not filtered.
        ModConfigSpec.ListValue names = new ModConfigSpec.ListValue(spec, "names", List.of(), e -> true);
        // The file is rewritten after the value exists. reload makes the existing ListValue see
        // the new content, and the number 5 comes back as the string "5".
        Files.writeString(file, "{\"names\": [\"b\", 5]}");
        spec.reload();
        assertEquals(List.of("b", "5"), names.get());
    }

    @Test
    void slotItemHandlerGoesThroughItsHandler() {
        QuiverItemHandler handler = new QuiverItemHandler(new ItemStack(Items.ARROW), 2);
        SlotItemHandler slot = new SlotItemHandler(handler, 1, 0, 0);
        Item stick = new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("test", "stick"))));

        // Slot 1 starts empty, so there is nothing to pick up.
        assertFalse(slot.mayPickup(null));
        // The handler decides placement: a stick is refused, an arrow is accepted, and the slot
        // allows 64.
        assertFalse(slot.mayPlace(new ItemStack(stick)));
        assertTrue(slot.mayPlace(new ItemStack(Items.ARROW)));
        assertEquals(64, slot.getMaxStackSize());
        // Setting the slot writes into the handler's slot 1. remove takes 4 of the 10, leaving 6.
        slot.set(new ItemStack(Items.ARROW, 10));
        assertEquals(10, handler.getStackInSlot(1).getCount());
        assertEquals(4, slot.remove(4).getCount());
        assertEquals(6, slot.getItem().getCount());
        assertTrue(slot.mayPickup(null));
    }

    @Test
    void itemAbilitiesAreOneInstanceAnId() {
        // Looking up an id returns the very same constant, for vanilla and mod abilities alike.
        // The default axe set holds the looked-up scrape ability.
        assertSame(ItemAbility.get("minecraft:axe_strip"), ItemAbility.Vanilla.AXE_STRIP);
        assertSame(ItemAbility.get("spartan_weaponry_unofficial:melee_block"), ModToolActions.MELEE_BLOCK);
        assertTrue(ItemAbility.Vanilla.DEFAULT_AXE_ACTIONS.contains(ItemAbility.get("minecraft:axe_scrape")));
    }

    /**
     * Runs a modifier with the given conditions over an empty loot list. doApply adds one arrow,
     * so the result size is 1 if it ran and 0 if not.
     */
    private static ObjectArrayList<ItemStack> loot(LootItemCondition... conditions) {
        LootModifier modifier = new LootModifier(conditions, 0) {
            @Override
            protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
                generatedLoot.add(new ItemStack(Items.ARROW));
                return generatedLoot;
            }

            @Override
            public com.mojang.serialization.MapCodec<LootModifier> codec() {
                return null;
            }
        };
        return modifier.apply(new ObjectArrayList<>(), new LootContext());
    }

    @Test
    void lootModifiersApplyOnlyWhenEveryConditionPasses() {
        // No conditions at all count as passing. One failing condition among passing ones blocks
        // the modifier.
        assertEquals(1, loot().size());
        assertEquals(1, loot(ctx -> true, ctx -> true).size());
        assertEquals(0, loot(ctx -> true, ctx -> false).size());
    }

    @Test
    void brewingRecipesReachTheRegistry() {
        // A recipe that accepts every input and ingredient; only its identity matters here.
        IBrewingRecipe recipe = new IBrewingRecipe() {
            public boolean isInput(ItemStack input) { return true; }
            public boolean isIngredient(ItemStack ingredient) { return true; }
            public ItemStack getOutput(ItemStack input, ItemStack ingredient) { return input; }
        };
        new RegisterBrewingRecipesEvent().getBuilder().addRecipe(recipe);
        // The builder writes into a static list, so the equality holds only if this recipe is the
        // only one added during the run.
        assertEquals(List.of(recipe), RegisterBrewingRecipesEvent.BrewingRegistry.getRecipes());
    }

    @Test
    void gatheredTooltipChangesReachTheLinesAsText() {
        // A mutable list, since apply writes the edited elements back into it.
        List<Component> lines = new ArrayList<>(List.of(Component.literal("a"), Component.literal("b")));
        RenderTooltipEvent.GatherComponents event = new RenderTooltipEvent.GatherComponents(ItemStack.EMPTY, lines);
        // Drops "a", then adds the text "c" and a non-text component. After apply only text
        // elements reach the lines, giving b then c.
        event.getTooltipElements().remove(0);
        event.getTooltipElements().add(Either.left(Component.literal("c")));
        event.getTooltipElements().add(Either.right(new TooltipComponent() {}));
        event.apply();
        assertEquals(List.of("b", "c"), lines.stream().map(Component::getString).toList());
    }

    /**
     * A type of its own, so the factory's key class can be matched exactly.
     */
    record Image() implements TooltipComponent {}

    @Test
    void aTooltipFactoryAnswersOnlyForItsOwnType() {
        ClientTooltipComponent client = new ClientTooltipComponent() {};
        // The factory is registered for Image only, so any other TooltipComponent gets null from
        // the callback.
        new RegisterClientTooltipComponentFactoriesEvent().register(Image.class, image -> client);
        assertSame(client, ClientTooltipComponentCallback.EVENT.invoker().getComponent(new Image()));
        assertNull(ClientTooltipComponentCallback.EVENT.invoker().getComponent(new TooltipComponent() {}));
    }

    @Test
    void persistentDataIsOneTagAnEntity() {
        ServerLevel level = new ServerLevel();
        Entity entity = new Entity(level);
        // The same entity hands back the same tag, so a written value can be read back. Another
        // entity gets a separate tag.
        PersistentDataHelper.getPersistentData(entity).putString("k", "v");
        assertEquals("v", PersistentDataHelper.getPersistentData(entity).getStringOr("k", ""));
        assertNotSame(PersistentDataHelper.getPersistentData(entity), PersistentDataHelper.getPersistentData(new Entity(level)));
    }
}
