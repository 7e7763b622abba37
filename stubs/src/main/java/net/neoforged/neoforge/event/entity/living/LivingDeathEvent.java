// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** 生物死亡。 */
public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) {}
