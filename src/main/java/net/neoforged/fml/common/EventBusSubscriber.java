/*
 * Runtime-retained type annotation that marks a class as an event subscriber, naming a bus and a
 * mod id.
 */
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Minimal stand-in for the NeoForge event-bus subscriber annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /**
     * Falls back to FORGE when a class does not choose MOD.
     */
    Bus bus() default Bus.FORGE;

    String modid() default "";

    enum Bus {
        FORGE,
        MOD
    }
}
