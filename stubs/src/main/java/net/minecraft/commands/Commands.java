// Stand-in for Minecraft's Commands: the server kinds commands register for.
package net.minecraft.commands;

public class Commands {
    public enum CommandSelection {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
