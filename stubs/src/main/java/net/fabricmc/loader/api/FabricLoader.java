// Stand-in for Fabric Loader's FabricLoader: the environment, game folder and mod that the launcher set, and the mod's entrypoints.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private EnvType environment = EnvType.SERVER;
    private Path gameDir = Path.of(".");
    private JsonObject mod = new JsonObject();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Called by the launcher before any entrypoint runs. */
    public void setup(EnvType environment, Path gameDir, JsonObject mod) {
        this.environment = environment;
        this.gameDir = gameDir;
        this.mod = mod;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * Only the one mod handed to setup counts as loaded, so ids such as minecraft or fabricloader
     * give false, unlike Fabric Loader, which knows every loaded mod.
     */
    public boolean isModLoaded(String id) {
        return mod.has("id") && mod.get("id").getAsString().equals(id);
    }

    /** New instances of the entrypoint classes that the mod names under the key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) return entrypoints;
        for (JsonElement name : all.getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }
}
