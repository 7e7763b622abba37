// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingDamageEvent {

    /** 生物受到伤害之后。 */
    public record Post(LivingEntity getEntity, DamageSource getSource) {}
}
