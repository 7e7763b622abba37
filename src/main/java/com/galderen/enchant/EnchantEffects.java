/*
 * Implements each enchantment's effect as an independent static method that event hooks call with
 * the entity, stack or level involved, reading its numbers from EnchantConfig at call time. Drain
 * heals and feeds the attacker. Chaos Blade gives a random debuff from ChaosPools. Battle XP
 * grants experience scaled by Looting. Eternal repairs durability. Sunblaze damages nearby undead.
 * Every method except applySunblaze returns early on null, empty or non-positive input.
 */
package com.galderen.enchant;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

/**
 * 单条词条的实际效果实现。每个方法独立，供各事件钩子调用。
 */
public final class EnchantEffects {

    /** 汲取 1 点 = 1 饱食度 + 1 生命值。攻击时调用。 */
    public static double applyDrain(LivingEntity attacker, int level) {
        if (attacker == null || level <= 0) {
            return 0.0;
        }
        double base = EnchantConfig.DRAIN_PER_LEVEL.get();
        if (base <= 0) {
            return 0.0;
        }
        // Doubles per level and stops at level 3: level 1 gives base, level 2 gives 2 × base,
        // level 3 or higher gives 4 × base. Level 0 returned earlier, so the shift is never
        // negative.
        double amount = base * (1 << (Math.min(level, 3) - 1));
        if (amount <= 0) {
            return 0.0;
        }
        float maxHp = attacker.getMaxHealth();
        float health = attacker.getHealth();
        if (health < maxHp) {
            // Healing is capped at the missing health; e.g. 4 points at 18/20 health heals 2.
            float gain = (float) Math.min(amount, maxHp - health);
            if (gain > 0) {
                attacker.heal(gain);
            }
        }
        if (attacker instanceof Player player) {
            FoodData fd = player.getFoodData();
            // 20 is the full vanilla food bar.
            int hungerMax = 20;
            int hungerNow = fd.getFoodLevel();
            if (hungerNow < hungerMax) {
                // The cast truncates a fractional amount; e.g. 1.5 points restores 1 food.
                int gainFood = (int) Math.min(amount, hungerMax - hungerNow);
                if (gainFood > 0) {
                    // 按点数恢复饱食度，饱和度系数取同一数值
                    fd.eat(gainFood, gainFood);
                }
            } else {
                // 饥饿条已满，剩余点直接转为饱和度
                float satGain = (float) Math.min(amount, hungerMax - fd.getSaturationLevel());
                if (satGain > 0) {
                    fd.setSaturation(fd.getSaturationLevel() + satGain);
                }
            }
        }
        // Returns the full computed amount even when health and food were already full, not the
        // amount actually restored.
        return amount;
    }

    /**
     * 混乱之刃：依 {@link EnchantConfig#CHAOS_CHANCE} 概率从池中随机施加一个减益。
     */
    public static void applyChaosBlade(LivingEntity target, RandomSource random) {
        if (target == null || target.isDeadOrDying()) {
            return;
        }
        double chance = EnchantUtils.clamp01(EnchantConfig.CHAOS_CHANCE.get());
        if (chance <= 0) {
            return;
        }
        // nextDouble is always below 1.0, so a chance of 1.0 passes on every hit.
        if (random.nextDouble() >= chance) {
            return;
        }
        List<MobEffectInstance> pool = ChaosPools.current();
        if (pool.isEmpty()) {
            return;
        }
        int amp = EnchantConfig.CHAOS_AMPLIFIER.get();
        int dur = EnchantConfig.CHAOS_DURATION_TICKS.get();
        // 最多尝试 4 次，直到目标成功接受一个效果（目标免疫时 addEffect 返回 false）
        for (int tries = 0; tries < 4; tries++) {
            // Picks are made with replacement, so a rejected effect can be drawn again and all
            // four tries can fail, leaving the target unaffected.
            MobEffectInstance pick = pool.get(random.nextInt(pool.size()));
            // Only the effect type and display flags come from the pool entry; duration and
            // amplifier come from config.
            MobEffectInstance inst = new MobEffectInstance(
                    pick.getEffect(),
                    dur, amp,
                    pick.isAmbient(), pick.isVisible(), pick.showIcon());
            if (target.addEffect(inst)) {
                return;
            }
        }
    }

    /** 战斗经验：每击杀 +N×level 经验值，叠加抢夺。返回实际给予值。 */
    public static int applyBattleXp(LivingEntity attacker, int level) {
        if (!(attacker instanceof Player player)) {
            return 0;
        }
        int per = EnchantConfig.XP_PER_LEVEL.get();
        if (per <= 0) {
            return 0;
        }
        // The level is clamped to 1–3; e.g. xpPerLevel 5 at level 2 gives 10 before Looting.
        int base = per * Math.max(1, Math.min(level, 3));
        // Looting is read from the killer's main-hand item; the cast to ServerLevel requires that
        // this is called on the server side.
        int looting = EnchantUtils.lootingLevel((ServerLevel) player.level(), ItemStackHolder.of(player).stack);
        if (looting > 0) {
            base = (int) Math.round(base * (1.0 + looting * EnchantConfig.XP_LUCKY_BONUS.get()));
        }
        if (base <= 0) {
            return 0;
        }
        player.giveExperiencePoints(base);
        return base;
    }

    /** 实体主手物品的简单包装。 */
    public record ItemStackHolder(ItemStack stack) {
        /**
         * A null entity yields ItemStack.EMPTY instead of throwing.
         */
        public static ItemStackHolder of(LivingEntity e) {
            return new ItemStackHolder(e == null ? ItemStack.EMPTY : e.getMainHandItem());
        }
    }

    /**
     * 永恒：恢复最大耐久 percent% 的耐久（至少 1 点），不低于满耐久。返回实际恢复的耐久点数。
     */
    public static int applyEternal(ItemStack stack) {
        if (stack == null || stack.isEmpty() || !stack.isDamageableItem()) {
            return 0;
        }
        int damaged = stack.getDamageValue();
        if (damaged <= 0) {
            return 0;
        }
        int maxDmg = stack.getMaxDamage();
        if (maxDmg <= 0) {
            return 0;
        }
        // Rounded up, so small items still gain a full point; e.g. 100 max durability at 2.5%
        // restores ceil(2.5) = 3.
        int recover = (int) Math.ceil(maxDmg * (EnchantConfig.ETERNAL_RECOVER_PERCENT.get() / 100.0));
        if (recover <= 0) {
            recover = 1;
        }
        // Clamped at zero damage, so the return is what was really restored; e.g. damage 3 with
        // recover 5 returns 3.
        int newDamage = Math.max(0, damaged - recover);
        stack.setDamageValue(newDamage);
        return damaged - newDamage;
    }

    /**
     * 日炎：灼烧玩家周围 {@link EnchantConfig#SUNBLAZE_RADIUS} 格内的亡灵。
     */
    public static void applySunblaze(ServerLevel level, Player player) {
        double radius = EnchantConfig.SUNBLAZE_RADIUS.get();
        double damage = EnchantConfig.SUNBLAZE_DAMAGE_NIGHT.get();
        // Night or indoors: base damage; daylight under open sky: multiplied.
        if (level.isBrightOutside() && level.canSeeSky(player.blockPosition())) {
            damage *= EnchantConfig.SUNBLAZE_DAMAGE_DAY_MULTIPLIER.get();
        }
        // Scans every entity in the level on each call. It keeps living entities whose heal and
        // harm are inverted and that lie within the radius, and hits each with magic damage.
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof LivingEntity undead && undead.isInvertedHealAndHarm() && undead.distanceTo(player) <= radius) {
                undead.hurtServer(level, level.damageSources().magic(), (float) damage);
            }
        }
    }
}
