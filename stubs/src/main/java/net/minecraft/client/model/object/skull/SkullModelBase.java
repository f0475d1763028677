// Stand-in for Minecraft's SkullModelBase.
package net.minecraft.client.model.object.skull;

public abstract class SkullModelBase {
}
