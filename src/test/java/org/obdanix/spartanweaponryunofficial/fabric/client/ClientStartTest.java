/*
 * Starts the mod once as a client, gives every test a fresh client player and server player, and
 * checks what the client side adds. That covers keys, tints, HUD layers, renderers, the config
 * screen, quiver access, tooltips, particle providers and oil tints. start launches, registers
 * three test items and binds the quivers tag to the quiver before any test runs. Registries, HUD
 * elements and the items are static and shared, so a test that adds HUD layers removes them again
 * before asserting.
 */
package org.obdanix.spartanweaponryunofficial.fabric.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.obdanix.spartanweaponryunofficial.api.oil.OilEffect;
import org.obdanix.spartanweaponryunofficial.block.entity.ExtendedSkullBlockEntity;
import org.obdanix.spartanweaponryunofficial.client.KeyBinds;
import org.obdanix.spartanweaponryunofficial.client.color.OilTintSource;
import org.obdanix.spartanweaponryunofficial.client.gui.ICrosshairOverlay;
import org.obdanix.spartanweaponryunofficial.event.ReloadResourceEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.item.SlotItemHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapabilityHelper;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.GuiLayer;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.VanillaGuiLayers;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterGuiLayersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.client.event.RegisterParticleProvidersEvent;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;
import org.obdanix.spartanweaponryunofficial.init.ModBlockEntities;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.init.ModMenus;
import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;
import org.obdanix.spartanweaponryunofficial.mixin.ItemTintSourcesAccessor;
import org.obdanix.spartanweaponryunofficial.mixin.ParticleEngineAccessor;
import org.obdanix.spartanweaponryunofficial.mixin.ParticleResourcesAccessor;
import org.obdanix.spartanweaponryunofficial.util.OilHelper;

/** The mod started as a client in the stand-in host, with a player on each side. */
class ClientStartTest {
    private static final String MOD = "spartan_weaponry_unofficial";
    @TempDir
    static Path gameDir;
    static Minecraft mc;
    static ServerPlayer serverPlayer;
    static DeferredHolder<Item, Item> quiver;
    static DeferredHolder<Item, Item> plain;
    static DeferredHolder<Item, CrosshairItem> crosshair;

    /** Stands for a weapon item that draws its own crosshair. */
    static class CrosshairItem extends Item implements ICrosshairOverlay {
        CrosshairItem(Properties properties) {
            super(properties);
        }

        /**
         * Draws a 9 by 9 sprite at the origin, which the HUD trace records as "sprite
         * test:crosshair".
         */
        @Override
        public void render(GuiGraphicsExtractor guiGraphics, DeltaTracker partialTicks, ItemStack stack) {
            guiGraphics.blitSprite(Identifier.fromNamespaceAndPath("test", "crosshair"), 0, 0, 9, 9);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Launcher.launch(EnvType.CLIENT, gameDir);
        mc = Minecraft.getInstance();
        DeferredRegister.Items items = DeferredRegister.createItems("test");
        quiver = items.registerItem("quiver", Item::new);
        plain = items.registerItem("plain", Item::new);
        crosshair = items.registerItem("crosshair", CrosshairItem::new);
        items.register();
        ((MappedRegistry<Item>) BuiltInRegistries.ITEM).bindTag(ReloadResourceEventHandler.QUIVERS, List.of(quiver.get()));
        CommonLifecycleEvents.TAGS_LOADED.invoker().onTagsLoaded(RegistryAccess.EMPTY, true);
    }

    @BeforeEach
    void players() {
        // Each test gets new players and no open screen. Setting ClientPlayNetworking.serverPlayer
        // makes packets the client sends arrive for this server player.
        mc.player = new LocalPlayer(new ClientLevel());
        mc.screen = null;
        serverPlayer = new ServerPlayer(new ServerLevel());
        ClientPlayNetworking.serverPlayer = serverPlayer;
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD, path);
    }

    @Test
    void clientStartRegistersKeysTintsHudAndRenderers() {
        assertTrue(KeyMappingHelper.REGISTERED.contains(KeyBinds.KEY_ACCESS_QUIVER));
        // The oil tint source is registered under the mod's id "oil" in the vanilla tint source
        // table.
        assertSame(OilTintSource.MAP_CODEC, ItemTintSourcesAccessor.fabric$getIdMapper().getValue(id("oil")));
        // The mod's crosshair element comes after the vanilla crosshair in HUD order.
        assertEquals(List.of(Identifier.withDefaultNamespace("hotbar"), Identifier.withDefaultNamespace("crosshair"), id("crosshair")),
                HudElementRegistry.ELEMENTS.stream().map(HudElementRegistry.Entry::id).toList());
        assertTrue(BlockEntityRendererRegistry.PROVIDERS.containsKey(ModBlockEntities.EXTENDED_SKULL_TYPE.get()));
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenus.QUIVER.get()));
        // A new extended skull block entity reports the mod's registered type.
        assertSame(ModBlockEntities.EXTENDED_SKULL_TYPE.get(), new ExtendedSkullBlockEntity(new BlockPos(0, 0, 0), new BlockState()).getType());
    }

    @Test
    void firstStartWritesTheConfigAndTheModListOpensItsScreen() throws Exception {
        // No config existed on this first start, so the file holds the defaults false, 0.0 and
        // 0.25.
        JsonObject file = JsonParser.parseString(Files.readString(gameDir.resolve("config/spartan_weaponry_unofficial-common.json"))).getAsJsonObject();
        assertFalse(file.get("damageBonusCheckArmorValue").getAsBoolean());
        assertEquals(0.0, file.get("damageBonusMaxArmorValue").getAsDouble());
        assertEquals(0.25, file.get("damageBonusRidingVelocityForMaxBonus").getAsDouble());

        Screen parent = new InventoryScreen(mc.player);
        // The mod's Mod Menu entry point is the first one found. Its factory builds the config
        // screen over the given parent.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        mc.setScreen(modMenu.getModConfigScreenFactory().create(parent));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Rendering once records each option as its translation key, with the current value in
        // brackets.
        mc.screen.extractRenderState(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.contains("text config." + MOD + ".damageBonusCheckArmorValue[false]"), graphics.drawn.toString());
        assertTrue(graphics.drawn.contains("text config." + MOD + ".damageBonusMaxArmorValue[0.0]"));
        assertTrue(graphics.drawn.contains("text config." + MOD + ".damageBonusRidingVelocityForMaxBonus[0.25]"));

        ((Button) mc.screen.children().get(0)).onPress();
        assertSame(parent, mc.screen);
    }

    /**
     * Clicks the quiver key and ends a client tick, because the key is read in the end-of-tick
     * handler.
     */
    private static void pressQuiverKey() {
        KeyMapping.click(KeyBinds.KEY_ACCESS_QUIVER.getKey());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
    }

    @Test
    void theQuiverKeyOpensTheCarriedQuiverWhichTakesOnlyArrows() {
        ItemStack carried = new ItemStack(quiver.get());
        // The quiver goes into slot 5 of the server player's inventory, since the server does the
        // lookup. The client player carries none here.
        serverPlayer.getInventory().setItem(5, carried);
        // With a screen open, the key press opens no menu.
        mc.screen = new InventoryScreen(mc.player);
        pressQuiverKey();
        assertNull(serverPlayer.containerMenu);

        // With no screen, the press reaches the server, which opens the quiver menu.
        mc.screen = null;
        pressQuiverKey();
        QuiverMenu menu = assertInstanceOf(QuiverMenu.class, serverPlayer.containerMenu);
        Slot first = menu.slots.get(0);
        assertInstanceOf(SlotItemHandler.class, first);
        // 4 quiver slots come first, then 36 player inventory slots, 40 in all.
        assertEquals(4 + 36, menu.slots.size());
        // The first slot refuses a plain item and takes arrows. 10 arrows set there land in slot 0
        // of the carried stack's handler.
        assertFalse(first.mayPlace(new ItemStack(plain.get())));
        assertTrue(first.mayPlace(new ItemStack(Items.ARROW)));
        first.set(new ItemStack(Items.ARROW, 10));
        assertEquals(10, ItemCapabilityHelper.getCapability(carried, ModCapabilities.QUIVER_HANDLER).getStackInSlot(0).getCount());
    }

    @Test
    void theInventoryScreenHasTheQuiverButtonOnlyWhileAQuiverIsCarried() {
        // Without a quiver on the client player, the inventory screen has no children at all.
        mc.setScreen(new InventoryScreen(mc.player));
        assertTrue(mc.screen.children().isEmpty());

        // The client player's quiver decides whether the button shows. The server player needs one
        // too, because pressing the button has the server open its own quiver.
        mc.player.getInventory().setItem(0, new ItemStack(quiver.get()));
        serverPlayer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(quiver.get()));
        mc.setScreen(new InventoryScreen(mc.player));
        Button button = assertInstanceOf(Button.class, mc.screen.children().get(0));
        button.onPress();
        assertInstanceOf(QuiverMenu.class, serverPlayer.containerMenu);
    }

    @Test
    void aQuiversTooltipListsItsArrows() {
        ItemStack stack = new ItemStack(quiver.get());
        // Five arrows go into slot 1 for real, not simulated. The tooltip then gets one entry line
        // with the count and the item's key.
        ItemCapabilityHelper.getCapability(stack, ModCapabilities.QUIVER_HANDLER).insertItem(1, new ItemStack(Items.ARROW, 5), false);
        // The expected lines show each key with its arguments in brackets.
        List<String> lines = stack.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        assertEquals(List.of("item.test.quiver", "tooltip." + MOD + ".quiver_entry[5, item.minecraft.arrow]"), lines);
    }

    /**
     * Puts the item in the client player's main hand, extracts one HUD frame and returns what it
     * drew, in order.
     */
    private static List<String> hudFrame(Item held) {
        mc.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(held));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        mc.gui.extractRenderState(graphics, DeltaTracker.ZERO);
        return graphics.drawn;
    }

    @Test
    void aCrosshairItemReplacesTheVanillaCrosshair() {
        // Holding the crosshair item draws its own sprite in place of the vanilla crosshair. A
        // plain item keeps the vanilla one.
        assertEquals(List.of("sprite minecraft:hud/hotbar", "sprite test:crosshair"), hudFrame(crosshair.get()));
        assertEquals(List.of("sprite minecraft:hud/hotbar", "sprite minecraft:hud/crosshair"), hudFrame(plain.get()));
    }

    @Test
    void guiLayersGoWhereTheirRegistrationAsks() {
        // One layer of each kind: above all, below all, above the hotbar and below the crosshair.
        RegisterGuiLayersEvent layers = new RegisterGuiLayersEvent();
        GuiLayer nothing = (guiGraphics, deltaTracker) -> {};
        layers.registerAboveAll(Identifier.fromNamespaceAndPath("test", "top"), nothing);
        layers.registerBelowAll(Identifier.fromNamespaceAndPath("test", "bottom"), nothing);
        layers.registerAbove(VanillaGuiLayers.HOTBAR, Identifier.fromNamespaceAndPath("test", "over_hotbar"), nothing);
        layers.registerBelow(VanillaGuiLayers.CROSSHAIR, Identifier.fromNamespaceAndPath("test", "under_crosshair"), nothing);
        ClientHooks.addLayers(layers);
        List<String> order = HudElementRegistry.ELEMENTS.stream().map(e -> e.id().toString()).toList();
        // The test layers are removed after the order is taken, so later HUD frames and the
        // registration check see only the real layers.
        HudElementRegistry.ELEMENTS.removeIf(e -> e.id().getNamespace().equals("test"));
        // Below-all goes first, and above-all goes last, after the mod's own crosshair. The other
        // two sit next to their vanilla anchors.
        assertEquals(List.of("test:bottom", "minecraft:hotbar", "test:over_hotbar", "test:under_crosshair", "minecraft:crosshair",
                MOD + ":crosshair", "test:top"), order);
    }

    @Test
    void aNewParticleTypeGetsASpriteSetToFillAndItsProvider() {
        Identifier spark = Identifier.fromNamespaceAndPath("test", "spark");
        SimpleParticleType type = Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceKey.create(Registries.PARTICLE_TYPE, spark), new SimpleParticleType());
        ParticleProvider<SimpleParticleType> provider = new ParticleProvider<>() {};
        SpriteSet[] given = new SpriteSet[1];
        // registerSpriteSet hands the factory a sprite set to fill and keeps the provider the
        // factory returns.
        new RegisterParticleProvidersEvent(mc.particleEngine).registerSpriteSet(type, sprites -> {
            given[0] = sprites;
            return provider;
        });
        ParticleResourcesAccessor resources = (ParticleResourcesAccessor) ((ParticleEngineAccessor) mc.particleEngine).fabric$getResources();
        assertNotNull(given[0]);
        // The sprite set is stored under the type's id, and the provider under its numeric
        // registry id.
        assertSame(given[0], resources.fabric$getSpriteSets().get(spark));
        assertSame(provider, resources.fabric$getProviders().get(BuiltInRegistries.PARTICLE_TYPE.getId(type)));
    }

    /**
     * Builds a plain stack whose custom data names the given oil under OIL_TAG.
     */
    private static ItemStack oiled(String oil) {
        ItemStack stack = new ItemStack(plain.get());
        CompoundTag tag = new CompoundTag();
        tag.putString(OilHelper.OIL_TAG, oil);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, mc.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void anAddonsOilTintsTheStackAndNamesItInTheTooltip() {
        // Oils from another namespace go into the same registry through their own deferred
        // register. register publishes the venom entry.
        DeferredRegister<OilEffect> addonOils = DeferredRegister.create(OilHelper.OIL_EFFECTS_KEY, "addon");
        addonOils.register("venom", () -> new OilEffect(0x336699));
        addonOils.register();

        ItemStack stack = oiled("addon:venom");
        // The tint is the oil's colour 0x336699 with full alpha added, giving 0xFF336699, and the
        // tooltip names the oil by id.
        assertEquals(0xFF336699, new OilTintSource().calculate(stack, null, null));
        assertEquals(List.of("item.test.plain", "tooltip." + MOD + ".oil[addon:venom]"), tooltip(stack));

        // No custom data, an id never registered, and text that is not an id all resolve to NONE.
        // Each gives a white tint of 0xFFFFFFFF and adds no oil line.
        for (ItemStack noOil : List.of(new ItemStack(plain.get()), oiled("addon:unknown"), oiled("not an id"))) {
            assertSame(OilHelper.NONE.get(), OilHelper.getOilFromStack(noOil));
            assertEquals(0xFFFFFFFF, new OilTintSource().calculate(noOil, null, null));
            assertEquals(List.of("item.test.plain"), tooltip(noOil));
        }
    }
}
