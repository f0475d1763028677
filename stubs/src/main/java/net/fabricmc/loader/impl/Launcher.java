// Stand-in for Fabric Loader's launch: starts the mod on the class path as a client or a server, then prints what it registered.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ExtraCodecs;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        EnvType side = EnvType.valueOf(args[0].toUpperCase());
        String modId = launch(side, Path.of(args[1]));
        System.out.println("Started " + modId + " as " + args[0] + " in " + args[1]);
        for (Identifier registryId : BuiltInRegistries.REGISTRY.keySet()) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.getValue(registryId);
            for (Identifier id : registry.keySet()) {
                if (id.getNamespace().equals(modId)) System.out.println("registered " + registryId + " " + id);
            }
        }
        if (side == EnvType.CLIENT) {
            for (KeyMapping mapping : KeyMappingHelper.REGISTERED) {
                System.out.println("key mapping " + mapping.getName() + " in " + mapping.getCategory());
            }
            HudElementRegistry.ELEMENTS.forEach(e -> System.out.println("hud element " + e.id()));
            Field mapper = ItemTintSources.class.getDeclaredField("ID_MAPPER");
            mapper.setAccessible(true);
            ((ExtraCodecs.LateBoundIdMapper<?, ?>) mapper.get(null)).values().keySet().forEach(id -> System.out.println("tint source " + id));
            BlockEntityRendererRegistry.PROVIDERS.keySet().forEach(t -> System.out.println("block entity renderer " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t)));
            MenuScreens.SCREENS.keySet().forEach(t -> System.out.println("menu screen " + BuiltInRegistries.MENU.getKey(t)));
        }
    }

    /** Does the loader's part for the mod on the class path; gives its id. */
    public static String launch(EnvType side, Path gameDir) throws Exception {
        JsonObject mod;
        // Only the first fabric.mod.json on the class path is read, so just one mod starts, where
        // Fabric Loader loads every mod it finds.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        FabricLoader.getInstance().setup(side, gameDir, mod);
        Minecraft client = side == EnvType.CLIENT ? new Minecraft() : null;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (client != null) {
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        } else {
            // The server side creates no server entrypoints, unlike Fabric Loader on a dedicated
            // server; it fires command registration, server starting and tags loaded once each,
            // with a new dispatcher, a new server and empty registries.
            CommandRegistrationCallback.EVENT.invoker().register(new CommandDispatcher<>(), new CommandBuildContext() {}, Commands.CommandSelection.DEDICATED);
            ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
            CommonLifecycleEvents.TAGS_LOADED.invoker().onTagsLoaded(RegistryAccess.EMPTY, false);
        }
        return mod.get("id").getAsString();
    }
}
