/*
 * The payload has no fields: its codec writes nothing, and every decoded packet is the shared
 * INSTANCE. register must run while payload handlers are being registered. After that, each packet
 * makes the server look up the sender's quiver and open QuiverMenu on it.
 */
package org.obdanix.spartanweaponryunofficial.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.RegisterPayloadHandlersEvent;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;

/**
 * Sent by the client to open the first quiver the player carries.
 */
public record AccessQuiverPayload() implements CustomPacketPayload {
	public static final AccessQuiverPayload INSTANCE = new AccessQuiverPayload();
	public static final Type<AccessQuiverPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "access_quiver"));
	/**
	 * StreamCodec.unit writes no bytes and decodes to INSTANCE, so one packet is as good as
	 * another.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AccessQuiverPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

	public static void register(RegisterPayloadHandlersEvent event) {
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, AccessQuiverPayload::handle);
	}

	private static void handle(AccessQuiverPayload payload, ServerPlayNetworking.Context context) {
		// An empty stack from findQuiver means nothing opens, so a player without a quiver gets no
		// reply.
		ItemStack quiver = ModCapabilities.findQuiver(context.player());
		if (!quiver.isEmpty()) {
			QuiverMenu.open(context.player(), quiver);
		}
	}

	@Override
	public Type<AccessQuiverPayload> type() {
		return TYPE;
	}
}
