/*
 * registerPayloads gives AccessQuiverPayload a registration event with version "1" at start-up.
 * sendToServer passes a payload to Fabric's client networking.
 */
package org.obdanix.spartanweaponryunofficial.fabric.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.event.RegisterPayloadHandlersEvent;
import org.obdanix.spartanweaponryunofficial.network.AccessQuiverPayload;

/**
 * Fabric networking bridge: fires the payload registration at start-up and sends client payloads.
 */
public final class FabricNetwork {
  private FabricNetwork() {}

  public static void registerPayloads() {
    AccessQuiverPayload.register(new RegisterPayloadHandlersEvent("1"));
  }

  public static void sendToServer(CustomPacketPayload payload) {
    // Works only on the client, since ClientPlayNetworking is part of Fabric's client API.
    ClientPlayNetworking.send(payload);
  }
}
