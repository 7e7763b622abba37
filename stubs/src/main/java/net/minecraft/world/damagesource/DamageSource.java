// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** 伤害来源；getEntity 为造成伤害的实体（可为 null）。 */
public record DamageSource(Entity getEntity) {}
