// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent {

    /**
     * Post extends LivingEvent directly and has no damage amounts, unlike NeoForge's.
     */
    public static class Post extends LivingEvent {
        public Post(LivingEntity entity, DamageSource source) { super(entity, source); }
    }
}
