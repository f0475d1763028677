/*
 * The config values appear as text only; nothing on the screen edits them.
 */
package org.obdanix.spartanweaponryunofficial.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.obdanix.spartanweaponryunofficial.config.CommonConfig;
import org.obdanix.spartanweaponryunofficial.fabric.config.ModConfigSpec;

/**
 * Lists each config value with its current value; Done returns to the parent screen.
 */
public class ConfigScreen extends Screen {
	private final Screen parent;

	public ConfigScreen(Screen parentIn) {
		super(Component.translatable("config.spartan_weaponry_unofficial.title"));
		parent = parentIn;
	}

	@Override
	protected void init() {
		// A 200-wide button placed at width / 2 - 100 is centred, and it sits 27 pixels above the
		// bottom edge.
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> minecraft.setScreen(parent))
				.bounds(width / 2 - 100, height - 27, 200, 20).build());
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.drawString(font, title, width / 2 - 50, 15, 0xFFFFFFFF);
		int y = 40;
		// SPEC is set by CommonConfig.load, which must have run before this screen renders. Each
		// value takes a 12-pixel line starting at y = 40, so the third value is drawn at y = 64.
		for (ModConfigSpec.ConfigValue<?> value : CommonConfig.SPEC.values()) {
			// The translation key ends in the value's path, and the value's current setting is
			// passed as the argument.
			guiGraphics.drawString(font, Component.translatable("config.spartan_weaponry_unofficial." + value.getPath(), value.get()), 20, y, 0xFFFFFFFF);
			y += 12;
		}
		// Called last so the Done button draws over the text.
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
	}
}
