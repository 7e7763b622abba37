// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {

    private final RandomSource random;
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public ServerLevel(long seed) {
        random = RandomSource.create(seed);
    }

    public long getGameTime() {
        return gameTime;
    }

    public RandomSource getRandom() {
        return random;
    }

    public <T> HolderGetter<T> holderLookup(ResourceKey<? extends Registry<? extends T>> registry) {
        return new HolderGetter<>(registry.location().getPath());
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Advances game time one tick, then ticks every entity, which posts its tick event. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }
}
