// Stand-in for Fabric API's ClientPlayNetworking: a payload sent goes to this process's server receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    /** The player on the server side of the connection; set by the host. */
    public static ServerPlayer serverPlayer;

    private ClientPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(T payload) {
        CustomPacketPayload.Type<T> type = (CustomPacketPayload.Type<T>) payload.type();
        if (!PayloadTypeRegistry.playC2S().contains(type)) {
            throw new IllegalArgumentException("Payload " + type.id() + " is not registered");
        }
        ServerPlayNetworking.PlayPayloadHandler<T> receiver = ServerPlayNetworking.receiver(type);
        // With no receiver or no server player, the payload is silently dropped, and it is never
        // encoded. Fabric API sends it over the real connection.
        if (receiver != null && serverPlayer != null) {
            receiver.receive(payload, new ServerPlayNetworking.Context(serverPlayer));
        }
    }
}
