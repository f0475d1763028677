/*
 * Registers client-to-server payloads. Each playToServer call gives Fabric the payload type's
 * codec and installs the handler as the server's global receiver for that type.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * NeoForge-style payload registrar; a client-to-server payload goes to Fabric's payload registry
 * and its handler becomes the server's receiver.
 */
public final class PayloadRegistrar {
  private final String version;

  public PayloadRegistrar(String version) {
    this.version = version;
  }

  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
      StreamCodec<? super RegistryFriendlyByteBuf, T> codec, ServerPlayNetworking.PlayPayloadHandler<T> handler) {
    PayloadTypeRegistry.playC2S().register(type, codec);
    ServerPlayNetworking.registerGlobalReceiver(type, handler);
    // Returns this so several payload registrations can chain.
    return this;
  }
}
