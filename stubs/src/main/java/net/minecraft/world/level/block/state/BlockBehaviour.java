// Stand-in for Minecraft's BlockBehaviour: a block's properties carry its id.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Block id not set");
    }

    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties of() {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
