/*
 * Bundles what a command registration handler needs: the Brigadier dispatcher, the command build
 * context and the command selection environment being set up.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class RegisterCommandsEvent {
    private final CommandDispatcher<CommandSourceStack> dispatcher;
    private final CommandBuildContext context;
    private final Commands.CommandSelection environment;

    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection environment) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.environment = environment;
    }

    /**
     * Returns the dispatcher passed in, so commands registered on it go straight into the caller's
     * dispatcher.
     */
    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    public CommandBuildContext getBuildContext() {
        return context;
    }

    public Commands.CommandSelection getEnvironment() {
        return environment;
    }
}
