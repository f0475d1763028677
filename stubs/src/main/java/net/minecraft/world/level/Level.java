// Stand-in for Minecraft's Level: its side, its entities and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public void playSound(Player except, SoundEvent sound, float volume, float pitch) {
        // Sounds are only recorded here, with volume, pitch and the excluded player ignored;
        // Minecraft plays them to nearby players.
        playedSounds.add(sound);
    }
}
