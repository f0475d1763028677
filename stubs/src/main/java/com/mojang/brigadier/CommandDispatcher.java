// Stand-in for Brigadier's CommandDispatcher: the dispatcher handed to command registration.
package com.mojang.brigadier;

/**
 * Empty here, so it holds no command tree and cannot parse or run commands as Brigadier's
 * dispatcher does.
 */
public class CommandDispatcher<S> {
}
