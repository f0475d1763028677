package org.obdanix.spartanweaponryunofficial.fabric.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.obdanix.spartanweaponryunofficial.fabric.network.FabricNetwork;

/**
 * Client-side packet distributor stub; {@code sendToServer} is forwarded to
 * {@link FabricNetwork}.
 */
public final class ClientPacketDistributor {
  private ClientPacketDistributor() {}

  public static void sendToServer(CustomPacketPayload payload) {
    // Pure pass-through; delivery and any failure come from FabricNetwork.sendToServer.
    FabricNetwork.sendToServer(payload);
  }
}
