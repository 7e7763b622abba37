// Stand-in for NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;

public abstract class EntityTickEvent {

    /** 实体的一刻结束时。 */
    public record Post(Entity getEntity) {}
}
