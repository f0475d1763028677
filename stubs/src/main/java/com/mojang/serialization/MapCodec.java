// Stand-in for DataFixerUpper's MapCodec: a codec the mod only names and registers.
package com.mojang.serialization;

import java.util.function.Supplier;

public class MapCodec<A> {
    /**
     * Ignores the supplier, whereas DataFixerUpper's unit codec decodes to the supplier's value.
     */
    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>();
    }
}
