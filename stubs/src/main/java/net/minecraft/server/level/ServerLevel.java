// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {

    private final RandomSource random;
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> blocks = new HashSet<>();
    private long gameTime, dayTime;

    public ServerLevel(long seed) {
        random = RandomSource.create(seed);
    }

    public long getGameTime() { return gameTime; }
    public RandomSource getRandom() { return random; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public Iterable<Entity> getAllEntities() { return entities; }
    public DamageSources damageSources() { return new DamageSources(); }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public boolean isBrightOutside() { return dayTime % 24000 < 12000; }
    public void setBlock(BlockPos pos) { blocks.add(pos); }

    /**
     * Any stored block higher in the same column counts as a roof, whatever it is; Minecraft goes
     * by sky light.
     */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.stream().noneMatch(b -> b.getX() == pos.getX() && b.getZ() == pos.getZ() && b.getY() > pos.getY());
    }

    public <T> HolderGetter<T> holderLookup(ResourceKey<T> registry) {
        return new HolderGetter<>();
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
    }
}
