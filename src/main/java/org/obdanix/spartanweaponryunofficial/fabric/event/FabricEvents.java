/*
 * Bridges Fabric callbacks to the mod's shared handlers by wrapping each callback's arguments in a
 * NeoForge-shaped event object and passing it on. init has to run before the callbacks it
 * registers can fire. Tags are refreshed on two paths: every tag load, which also triggers
 * capability registration, and every successful data pack reload. Oil mix recipes load once per
 * server start. Block right-clicks go to the shared item handler, and the event's cancelled flag
 * decides whether Fabric keeps processing the click.
 */
package org.obdanix.spartanweaponryunofficial.fabric.event;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.obdanix.spartanweaponryunofficial.event.CommonEventHandler;
import org.obdanix.spartanweaponryunofficial.event.ReloadResourceEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.RegisterCapabilitiesEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.PlayerInteractEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.RegisterCommandsEvent;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.TagsUpdatedEvent;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.init.ModCommands;
import org.obdanix.spartanweaponryunofficial.init.ModOilRecipes;

/**
 * Fabric 端事件桥，把 Fabric 事件转发到模组的通用事件处理器。
 */
public final class FabricEvents {

    /**
     * Only static members, so the private constructor keeps the class from being instantiated.
     */
    private FabricEvents() {}

    /** 注册所有 Fabric 事件监听 */
    public static void init() {
        // 标签加载时刷新标签并注册 capability
        CommonLifecycleEvents.TAGS_LOADED.register(FabricEvents::onTagsLoaded);

        // 数据包重载成功后刷新标签
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resources, success) -> {
            // A failed reload is skipped, so tags stay as they were; a successful one passes the
            // server's overworld as the event level.
            if (success) {
                ReloadResourceEventHandler.onUpdateTags(new TagsUpdatedEvent(server.overworld(), true));
            }
        });

        // 命令注册
        CommandRegistrationCallback.EVENT.register(FabricEvents::onRegisterCommands);

        // 服务器启动时加载油脂混合配方
        ServerLifecycleEvents.SERVER_STARTING.register(server -> ModOilRecipes.loadOilMixes());

        // 右键方块
        UseBlockCallback.EVENT.register(FabricEvents::onUseBlock);
    }

    private static void onTagsLoaded(RegistryAccess access, boolean client) {
        // This callback supplies no level, so the event gets null, and the client flag is ignored.
        // The tag refresh and the capability registration below therefore run again on every tag
        // load, on either side.
        ReloadResourceEventHandler.onUpdateTags(new TagsUpdatedEvent(null, true));
        // 触发 capability 注册
        ModCapabilities.registerCapabilities(new RegisterCapabilitiesEvent());
    }

    private static void onRegisterCommands(CommandDispatcher<CommandSourceStack> dispatcher,
                                           CommandBuildContext ctx,
                                           Commands.CommandSelection env) {
        // The dispatcher, build context and environment selection are passed through unchanged, so
        // commands register on whichever dispatcher Fabric supplies.
        ModCommands.registerCommands(new RegisterCommandsEvent(dispatcher, ctx, env));
    }

    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand,
                                                BlockHitResult hit) {
        // 方块右键事件桥接到通用事件处理器；事件被取消则视为已处理
        PlayerInteractEvent.RightClickBlock ev =
                new PlayerInteractEvent.RightClickBlock(player, hand, level, hit.getBlockPos());
        CommonEventHandler.onItemRightClick(ev);
        // SUCCESS marks the click as handled and stops Fabric from passing it on to later
        // handling. PASS lets other listeners and the vanilla interaction run.
        return ev.isCanceled() ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
