/*
 * Defines seven Identifier constants in the spartan_weaponry_unofficial namespace, built once when
 * the class loads. Item model override properties can refer to these fields instead of repeating
 * the strings.
 */
package org.obdanix.spartanweaponryunofficial.api;

import net.minecraft.resources.Identifier;

public class ModelOverrides {
	public static final Identifier THROWING = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "throwing");
	public static final Identifier BLOCKING = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "blocking");
	public static final Identifier PULLING = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "pulling");
	
	/**
	 * Identifiers compare by both namespace and path, so any other code must use these constants
	 * or exactly matching strings to match them.
	 */
	public static final Identifier PULL = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "pull");
	public static final Identifier CHARGED = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "charged");
	public static final Identifier EMPTY = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "empty");
	public static final Identifier ARROW = Identifier.fromNamespaceAndPath("spartan_weaponry_unofficial", "arrow");
}
