// NeoForge stand-in.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class EntityTickEvent extends Event {

    public static class Post extends EntityTickEvent {

        /**
         * The entity lives in Post here, whereas NeoForge keeps it in EntityTickEvent.
         */
        private final Entity entity;

        public Post(Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
    }
}
