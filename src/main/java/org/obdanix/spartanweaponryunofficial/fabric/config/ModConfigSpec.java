/*
 * Keeps mod settings in one JSON object read from fileName.json in a config directory and written
 * back pretty-printed. The constructor loads the file. Builder define calls then create typed
 * values that each read their key from that shared object once, keep the default on a bad entry,
 * and write the default into the object with an immediate save when the key is absent. configure
 * runs the caller's definition function against the builder and saves once more at the end. The
 * shared object is reached only through synchronized spec methods, and each defined value is
 * appended to the values list in definition order.
 */
package org.obdanix.spartanweaponryunofficial.fabric.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.commons.lang3.tuple.Pair;
import org.obdanix.spartanweaponryunofficial.util.Log;

/**
 * Lightweight config stub backed by a JSON file in Fabric's config dir.
 *
 * Provides a builder shaped like the Forge config DSL; comment/translation/worldRestart
 * markers are accepted but not written to the file. Values missing from the file are
 * written with their defaults when they are defined.
 */
public final class ModConfigSpec {

    /**
     * One pretty-printing Gson is used both to parse the file and to turn default values into JSON
     * trees.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Resolved once as configDir/fileName.json, e.g. fileName "common" gives common.json.
     */
    private final Path path;
    /**
     * Holds the whole parsed file; reload replaces it and put changes it in place.
     */
    private JsonObject data = new JsonObject();
    /**
     * Filled in definition order; values() hands out this same list, not a copy.
     */
    final List<ConfigValue<?>> values = new ArrayList<>();

    public ModConfigSpec(Path configDir, String fileName) {
        this.path = configDir.resolve(fileName + ".json");
        reload();
    }

    /**
     * Values that are already defined keep their cached results; only ListValue.get reads the
     * reloaded data.
     */
    public synchronized void reload() {
        try {
            // A missing file leaves data as it was, which is empty on first construction; the
            // first missing key then creates the file through save.
            if (Files.exists(path)) {
                JsonElement el = GSON.fromJson(Files.readString(path), JsonElement.class);
                // Content that is not a JSON object, such as an array or blank text, is treated as
                // an empty object.
                this.data = (el != null && el.isJsonObject()) ? el.getAsJsonObject() : new JsonObject();
            }
        } catch (IOException e) {
            Log.warn("Could not read config " + path + ": " + e.getMessage());
            this.data = new JsonObject();
        }
    }

    synchronized JsonElement raw(String key) {
        return data.get(key);
    }

    synchronized void put(String key, JsonElement value) {
        data.add(key, value);
    }

    public synchronized void save() {
        try {
            // Creates the directory if needed, then rewrites the whole file from memory; a failure
            // is only logged and memory is kept.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(data));
        } catch (IOException e) {
            Log.warn("Could not save config " + path + ": " + e.getMessage());
        }
    }

    public List<ConfigValue<?>> values() {
        return values;
    }

    /**
     * Mirrors the Forge DSL builder. comment/translation/worldRestart are only
     * remembered until the next value is defined; push/pop are no-ops.
     */
    public static final class Builder {
        private final ModConfigSpec spec;
        /**
         * Pending comment, translation key and world-restart flag for the next define; every
         * define clears them through reset, and none is written to the file.
         */
        private String pendingComment;
        private String pendingTranslation;
        private boolean pendingWorldRestart;

        /**
         * Each builder owns a fresh spec whose file is read here, before any value is defined.
         */
        public Builder(String fileName) {
            this.spec = new ModConfigSpec(FabricLoader.getInstance().getConfigDir(), fileName);
        }

        /**
         * Every define inside fn reads the already loaded data; the final save writes out every
         * default added along the way.
         */
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> fn) {
            T result = fn.apply(this);
            spec.save();
            return Pair.of(result, spec);
        }

        public Builder comment(String c) {
            this.pendingComment = c;
            return this;
        }

        public Builder translation(String key) {
            this.pendingTranslation = key;
            return this;
        }

        public Builder worldRestart() {
            this.pendingWorldRestart = true;
            return this;
        }

        /**
         * Keys stay flat at the top of the JSON object whatever push is given, so two sections
         * defining the same key share one entry.
         */
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        private void reset() {
            pendingComment = null;
            pendingTranslation = null;
            pendingWorldRestart = false;
        }

        public BooleanValue define(String key, boolean def) {
            BooleanValue val = new BooleanValue(spec, key, def);
            spec.values.add(val);
            reset();
            return val;
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            IntValue val = new IntValue(spec, key, def);
            // Checked after loading, inclusive at both ends: with range 0 to 10 and default 5, a
            // stored 15 logs a warning and yields 5, while the 15 stays in the file.
            if (val.cached < min || val.cached > max) {
                Log.warn("Config value for '" + key + "' is out of range, using default");
                val.cached = def;
            }
            spec.values.add(val);
            reset();
            return val;
        }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            DoubleValue val = new DoubleValue(spec, key, def);
            if (val.cached < min || val.cached > max) {
                Log.warn("Config value for '" + key + "' is out of range, using default");
                val.cached = def;
            }
            spec.values.add(val);
            reset();
            return val;
        }

        /**
         * Accepts only JSON strings; a number or boolean under this key fails the validator and
         * the default is kept.
         */
        public ConfigValue<String> define(String key, String def) {
            return add(key, def, s -> s, v -> v instanceof String);
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E def) {
            EnumValue<E> val = new EnumValue<>(spec, key, def);
            spec.values.add(val);
            reset();
            return val;
        }

        /**
         * The extra constants are ignored, so any constant name of the enum is accepted when
         * loading.
         */
        @SafeVarargs
        public final <E extends Enum<E>> EnumValue<E> defineEnum(String key, E def, E... ignored) {
            return defineEnum(key, def);
        }

        public ConfigValue<List<? extends String>> defineListAllowEmpty(List<String> keys,
                                                                         Supplier<? extends List<? extends String>> defaultSupplier,
                                                                         Predicate<Object> elementValidator) {
            // Only the first path element becomes the key; an empty list throws
            // IndexOutOfBoundsException.
            String key = keys.get(0);
            // The supplier is called once; its list serves as the default and is what gets written
            // when the key is missing.
            ListValue val = new ListValue(spec, key, defaultSupplier.get(), elementValidator);
            spec.values.add(val);
            reset();
            return val;
        }

        private <T> ConfigValue<T> add(String key, T def, Function<String, T> parser, Predicate<Object> validator) {
            ConfigValue<T> val = new ConcreteValue<>(spec, key, def, parser, validator);
            spec.values.add(val);
            reset();
            return val;
        }
    }

    /**
     * Most subclasses load once in their constructor and get returns the cached result; ListValue
     * overrides get.
     */
    public static abstract class ConfigValue<T> implements Supplier<T> {
        protected final ModConfigSpec spec;
        protected final String key;
        protected final T defaultValue;
        /**
         * Starts as the default and changes only when a load succeeds or a range check resets it.
         */
        protected T cached;

        protected ConfigValue(ModConfigSpec spec, String key, T def) {
            this.spec = spec;
            this.key = key;
            this.defaultValue = def;
            this.cached = def;
        }

        /**
         * If the key is missing, the default is written into the data and the file is saved at
         * once. Otherwise the JSON is classified as Boolean, Number, String or the element itself
         * and checked against the validator. raw.getAsString() is then parsed. A value failing the
         * validator or the parse logs a warning and keeps the default.
         */
        protected void loadFromSpec(Function<String, T> parser, Predicate<Object> validator) {
            JsonElement raw = spec.raw(key);
            if (raw != null) {
                try {
                    // Primitives become Boolean, Number or String so the validator can check the
                    // JSON type, e.g. "true" in quotes is a String and fails the Boolean check;
                    // arrays and objects stay JsonElements.
                    Object v = raw.isJsonNull() ? null
                            : raw instanceof JsonPrimitive boolPrim && boolPrim.isBoolean()
                            ? boolPrim.getAsBoolean()
                            : raw instanceof JsonPrimitive numPrim && numPrim.isNumber()
                            ? numPrim.getAsNumber()
                            : raw instanceof JsonPrimitive strPrim && strPrim.isString()
                            ? strPrim.getAsString()
                            : raw;
                    // A JSON null skips the validator, but getAsString then throws on it, so the
                    // catch keeps the default.
                    if (v == null || validator.test(v)) {
                        // Parsing always goes through the element's text, e.g. 3.7 under an
                        // IntValue becomes "3.7", then 3.7, then 3.
                        this.cached = parser.apply(raw.getAsString());
                    } else {
                        Log.warn("Config value for '" + key + "' has the wrong type, using default");
                    }
                } catch (Exception e) {
                    Log.warn("Invalid config value for '" + key + "', using default");
                }
            } else {
                // The default is serialized with Gson, so an enum default is stored as its
                // constant name; each missing key causes one save of the whole file.
                spec.put(key, GSON.toJsonTree(defaultValue));
                spec.save();
            }
        }

        @Override
        public T get() {
            return cached;
        }

        public T getDefault() {
            return defaultValue;
        }

        public String getPath() {
            return key;
        }
    }

    public static final class ConcreteValue<T> extends ConfigValue<T> {
        private ConcreteValue(ModConfigSpec spec, String key, T def, Function<String, T> parser,
                              Predicate<Object> validator) {
            super(spec, key, def);
            loadFromSpec(parser, validator);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(ModConfigSpec spec, String key, boolean def) {
            super(spec, key, def);
            loadFromSpec(Boolean::parseBoolean, v -> v instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        public IntValue(ModConfigSpec spec, String key, int def) {
            super(spec, key, def);
            // The cast truncates toward zero and saturates, e.g. 2.9 gives 2, -2.9 gives -2, and
            // 1e12 gives Integer.MAX_VALUE.
            loadFromSpec(s -> (int) Double.parseDouble(s),
                    v -> v instanceof Number);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        public DoubleValue(ModConfigSpec spec, String key, double def) {
            super(spec, key, def);
            loadFromSpec(Double::parseDouble, v -> v instanceof Number);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        public EnumValue(ModConfigSpec spec, String key, E def) {
            super(spec, key, def);
            // Names must match a constant exactly, case included; an unknown name throws
            // IllegalArgumentException and the default is kept.
            loadFromSpec(s -> Enum.valueOf(def.getDeclaringClass(), s),
                    v -> v instanceof String);
        }
    }

    /**
     * Loads without loadFromSpec, checking each array element on its own instead of the element as
     * a whole.
     */
    public static class ListValue extends ConfigValue<List<? extends String>> {
        private final Predicate<Object> elementValidator;

        public ListValue(ModConfigSpec spec, String key, List<? extends String> def,
                         Predicate<Object> elementValidator) {
            super(spec, key, def);
            this.elementValidator = elementValidator;
            JsonElement raw = spec.raw(key);
            // A present key that is not an array is overwritten with the default and saved.
            if (raw != null && raw.isJsonArray()) {
                List<String> out = new ArrayList<>();
                for (JsonElement e : raw.getAsJsonArray()) {
                    // Numeric elements become their text, e.g. 5 gives "5". An object or null
                    // element throws out of the constructor. Elements the validator rejects are
                    // dropped.
                    if (elementValidator.test(e.getAsString())) out.add(e.getAsString());
                }
                // cached is set here, while get rebuilds the list from data on every call.
                this.cached = out;
            } else {
                spec.put(key, GSON.toJsonTree(defaultValue));
                spec.save();
            }
        }

        @Override
        public List<? extends String> get() {
            // Re-reads and re-filters data on each call, so a reload or put shows up at once; each
            // call returns a new list.
            JsonElement raw = spec.raw(key);
            if (raw != null && raw.isJsonArray()) {
                List<String> out = new ArrayList<>();
                for (JsonElement e : raw.getAsJsonArray()) {
                    if (elementValidator.test(e.getAsString())) out.add(e.getAsString());
                }
                return out;
            }
            // Falls back to the default list instance itself when the key is gone or is not an
            // array.
            return defaultValue;
        }
    }
}
