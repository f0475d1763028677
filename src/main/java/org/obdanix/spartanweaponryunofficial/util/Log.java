/*
 * Routes the mod's messages to one SLF4J logger named after the mod id. The private constructor
 * keeps the class static-only.
 */
package org.obdanix.spartanweaponryunofficial.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log {
    private static final Logger LOGGER = LoggerFactory.getLogger("spartan_weaponry_unofficial");

    private Log() {}

    public static void warn(String message) {
        LOGGER.warn(message);
    }

    public static void debug(String message) {
        LOGGER.debug(message);
    }
}
