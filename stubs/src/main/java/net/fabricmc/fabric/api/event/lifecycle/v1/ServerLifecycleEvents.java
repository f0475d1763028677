// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(ServerStarting.class,
            listeners -> server -> {
                for (ServerStarting l : listeners) l.onServerStarting(server);
            });
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = EventFactory.createArrayBacked(EndDataPackReload.class,
            listeners -> (server, resourceManager, success) -> {
                for (EndDataPackReload l : listeners) l.endDataPackReload(server, resourceManager, success);
            });

    private ServerLifecycleEvents() {}

    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }

    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, Object resourceManager, boolean success);
    }
}
