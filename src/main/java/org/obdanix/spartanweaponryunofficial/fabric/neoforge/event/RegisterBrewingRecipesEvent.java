/*
 * Collects brewing recipes through a per-event Builder and mirrors each one into the static
 * BrewingRegistry list, which every event shares. Recipes therefore build up globally until
 * BrewingRegistry.clear is called.
 */
package org.obdanix.spartanweaponryunofficial.fabric.neoforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.obdanix.spartanweaponryunofficial.fabric.neoforge.brewing.IBrewingRecipe;

/**
 * NeoForge brewing registration hook. Added recipes are also registered into a global
 * {@link BrewingRegistry}.
 */
public class RegisterBrewingRecipesEvent {
    private final Builder builder = new Builder();

    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private final List<IBrewingRecipe> recipes = new ArrayList<>();

        public Builder addRecipe(IBrewingRecipe recipe) {
            recipes.add(recipe);
            BrewingRegistry.register(recipe);
            return this;
        }
    }

    public static final class BrewingRegistry {
        private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();

        private BrewingRegistry() {}

        public static void register(IBrewingRecipe recipe) {
            // There is no duplicate check, so registering the same recipe twice lists it twice.
            RECIPES.add(recipe);
        }

        public static List<IBrewingRecipe> getRecipes() {
            // Returns a read-only view rather than a snapshot, so later register or clear calls
            // show through it.
            return Collections.unmodifiableList(RECIPES);
        }

        public static void clear() {
            RECIPES.clear();
        }
    }
}
