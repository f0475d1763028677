// Stand-in for Minecraft's client: the player, the open screen, the particle engine and the HUD.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always 427 by 240 here; the game passes the window's scaled size.
        if (screen != null) screen.init(this, 427, 240);
    }
}
