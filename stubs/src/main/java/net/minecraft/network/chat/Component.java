// Stand-in for Minecraft's Component: literal or translatable text; with no language loaded, a translatable reads as its key and arguments.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key, Object... args) {
        // Stub appends arguments; Minecraft shows an untranslated key alone.
        return () -> args.length == 0 ? key : key + Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : String.valueOf(a))
                .collect(Collectors.joining(", ", "[", "]"));
    }
}
