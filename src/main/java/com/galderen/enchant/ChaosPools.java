/*
 * Supplies the eight debuffs that applyChaosBlade in EnchantEffects draws from at random. Only
 * each entry's effect type and display flags are reused there, because duration and amplifier are
 * replaced by config values.
 */
package com.galderen.enchant;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * 混乱之刃随机抽取的减益效果池（中毒、凋零、缓慢、虚弱、反胃、失明、饥饿、挖掘疲劳）。
 * <p>实际时长与等级由 {@link EnchantEffects} 按配置重新设定，这里只提供效果本身。</p>
 */
public final class ChaosPools {

    /**
     * 当前池：(效果, 基础时长, 基础等级)。等级 0 = 一级效果。
     */
    public static List<MobEffectInstance> current() {
        // A new immutable list is built on every call, so no caller can change the pool another
        // caller sees.
        return List.of(
                new MobEffectInstance(MobEffects.POISON, 100, 0),
                new MobEffectInstance(MobEffects.WITHER, 100, 0),
                new MobEffectInstance(MobEffects.SLOWNESS, 100, 0),
                new MobEffectInstance(MobEffects.WEAKNESS, 100, 0),
                new MobEffectInstance(MobEffects.NAUSEA, 100, 0),
                new MobEffectInstance(MobEffects.BLINDNESS, 100, 0),
                new MobEffectInstance(MobEffects.HUNGER, 100, 0),
                new MobEffectInstance(MobEffects.MINING_FATIGUE, 100, 0));
    }

    private ChaosPools() {}
}
