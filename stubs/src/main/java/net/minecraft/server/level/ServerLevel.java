// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    private final RandomSource random;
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

    public void tick() {
        gameTime++;
    }
}
