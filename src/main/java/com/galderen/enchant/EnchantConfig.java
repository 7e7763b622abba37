/*
 * Declares every tunable number for the enchantments and the enchanted-book sources through a
 * NeoForge ModConfigSpec. The static block opens one named section per feature, defines each value
 * with a bilingual comment, a default and an allowed range, closes the section, and finally builds
 * SPEC. Other classes, such as DevourHandler and EnchantEffects, read the public handles with
 * get() each time they act, so a changed value applies on the next use without code changes.
 */
package com.galderen.enchant;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * 各附魔词条及附魔书获取方式的数值配置。<br>
 * 修改后无需改代码即可调数。
 */
public final class EnchantConfig {

    /**
     * Assigned last in the static block, only after every value has been defined on the builder.
     */
    public static final ModConfigSpec SPEC;

    // ---- 汲取 Drain ----
    public static final ModConfigSpec.DoubleValue DRAIN_PER_LEVEL;

    // ---- 混乱之刃 Chaos Blade ----
    public static final ModConfigSpec.IntValue CHAOS_DURATION_TICKS;
    public static final ModConfigSpec.IntValue CHAOS_AMPLIFIER;
    /**
     * Compared against a random double in [0, 1), so 1.0 triggers on every hit and 0.0 never does.
     */
    public static final ModConfigSpec.DoubleValue CHAOS_CHANCE;

    // ---- 战斗经验 Battle XP ----
    public static final ModConfigSpec.IntValue XP_PER_LEVEL;
    /**
     * Scales the kill XP by 1 + lootingLevel × this value; e.g. 10 base XP with Looting II at 0.5
     * becomes round(10 × 2.0) = 20.
     */
    public static final ModConfigSpec.DoubleValue XP_LUCKY_BONUS;

    // ---- 永恒 Eternal ----
    public static final ModConfigSpec.DoubleValue ETERNAL_RECOVER_PERCENT;
    /**
     * The 1–1200 range means the recovery period is at most one minute.
     */
    public static final ModConfigSpec.IntValue ETERNAL_INTERVAL_TICKS;

    // ---- 日炎 Sunblaze ----
    public static final ModConfigSpec.DoubleValue SUNBLAZE_RADIUS;
    /**
     * In daylight under open sky this is multiplied by SUNBLAZE_DAMAGE_DAY_MULTIPLIER; the
     * defaults give 1.0 × 2.0 = 2.0 damage per pulse.
     */
    public static final ModConfigSpec.DoubleValue SUNBLAZE_DAMAGE_NIGHT;
    public static final ModConfigSpec.DoubleValue SUNBLAZE_DAMAGE_DAY_MULTIPLIER;
    /**
     * The 1–1200 range means the burn period is at most one minute.
     */
    public static final ModConfigSpec.IntValue SUNBLAZE_INTERVAL_TICKS;

    // ---- 吞噬 Devour ----
    public static final ModConfigSpec.IntValue DEVOUR_DURATION_TICKS;
    /**
     * Each Devour bonus is multiplied by the clamped level in DevourHandler.apply; e.g. level 3 at
     * the default 1.0 adds 3.0 attack damage.
     */
    public static final ModConfigSpec.DoubleValue DEVOUR_DAMAGE_BONUS;
    /**
     * Applied as ADD_MULTIPLIED_BASE, so 0.1 adds 10% of the base attack speed per level;
     * knockback below works the same way.
     */
    public static final ModConfigSpec.DoubleValue DEVOUR_SPEED_BONUS;
    public static final ModConfigSpec.DoubleValue DEVOUR_KNOCKBACK_BONUS;

    // ---- 钓鱼本附魔获取 ----
    public static final ModConfigSpec.BooleanValue FISHING_ENABLED;
    /**
     * A probability from 0.0 to 1.0; the default 0.08 is an 8% chance per catch.
     */
    public static final ModConfigSpec.DoubleValue FISHING_CHANCE;
    /**
     * Minimum and maximum level are each bounded to 1–3 separately; nothing in this spec ties one
     * to the other.
     */
    public static final ModConfigSpec.IntValue FISHING_MIN_LEVEL;
    public static final ModConfigSpec.IntValue FISHING_MAX_LEVEL;

    // ---- 怪物掉落本附魔获取 ----
    public static final ModConfigSpec.BooleanValue MOB_DROP_ENABLED;
    /**
     * A probability from 0.0 to 1.0; the default 0.03 is a 3% chance per kill.
     */
    public static final ModConfigSpec.DoubleValue MOB_DROP_CHANCE;
    /**
     * Each Looting level adds this flat amount to the drop chance; e.g. Looting III at 0.01 turns
     * 0.03 into 0.06.
     */
    public static final ModConfigSpec.DoubleValue LUCKY_ENCHANT_BONUS;
    /**
     * Minimum and maximum are each bounded to 1–3 separately, as for fishing.
     */
    public static final ModConfigSpec.IntValue MOB_DROP_MIN_LEVEL;
    public static final ModConfigSpec.IntValue MOB_DROP_MAX_LEVEL;

    private EnchantConfig() {}

    static {
        // Each push must be matched by a pop before the next section; otherwise later keys would
        // nest inside the previous section.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("【汲取 Drain】命中后回复饱食度与生命值").push("drain");
        // The level steps 1, 2 and 4 in this comment match applyDrain, which doubles the amount
        // per level: base × 1, × 2, × 4.
        DRAIN_PER_LEVEL = b.comment(
                "每级附魔每次攻击回复的点数：1 级 = 1 点（半格饱食度 + 半颗心）；2 级 = 2 点；3 级 = 4 点。",
                "Points restored per level. 1 point = half a hunger shank and half a heart.")
                .defineInRange("perLevel", 1.0, 0.0, 20.0);
        b.pop();

        b.comment("【混乱之刃 Chaos Blade】命中随机施加减益").push("chaos_blade");
        CHAOS_DURATION_TICKS = b.comment("减益效果持续时间（tick，20 tick = 1 秒）。默认 100 = 5 秒。")
                .defineInRange("durationTicks", 100, 20, 1200);
        CHAOS_AMPLIFIER = b.comment("减益效果等级：0 = 一级效果，1 = 二级效果。")
                .defineInRange("amplifier", 0, 0, 4);
        CHAOS_CHANCE = b.comment("每次命中触发减益的概率（1.0 = 必定触发）。")
                .defineInRange("chance", 1.0, 0.0, 1.0);
        b.pop();

        b.comment("【战斗经验 Battle XP】击杀额外掉落经验").push("battle_xp");
        XP_PER_LEVEL = b.comment("每级附魔每次击杀额外给予的经验点数。")
                .defineInRange("xpPerLevel", 5, 0, 200);
        XP_LUCKY_BONUS = b.comment("每级「抢夺」对额外经验的加成倍数（0.5 = 每级 +50%）。")
                .defineInRange("luckyBonus", 0.5, 0.0, 10.0);
        b.pop();

        b.comment("【永恒 Eternal】耐久随时间恢复").push("eternal");
        ETERNAL_RECOVER_PERCENT = b.comment("每个周期恢复的耐久百分比（占总耐久）。默认 2.0 = 2%。")
                .defineInRange("recoverPercent", 2.0, 0.01, 100.0);
        ETERNAL_INTERVAL_TICKS = b.comment("恢复周期（tick，20 tick = 1 秒）。默认 20 = 每秒一次。")
                .defineInRange("intervalTicks", 20, 1, 1200);
        b.pop();

        b.comment("【日炎 Sunblaze】护甲灼烧周围亡灵").push("sunblaze");
        SUNBLAZE_RADIUS = b.comment("作用半径（方块）。")
                .defineInRange("radius", 3.0, 1.0, 16.0);
        SUNBLAZE_DAMAGE_NIGHT = b.comment("夜晚/室内对亡灵造成的每次伤害值。")
                .defineInRange("damageNight", 1.0, 0.0, 20.0);
        SUNBLAZE_DAMAGE_DAY_MULTIPLIER = b.comment("白天伤害倍率（2.0 = 白天伤害翻倍）。")
                .defineInRange("damageDayMultiplier", 2.0, 1.0, 10.0);
        SUNBLAZE_INTERVAL_TICKS = b.comment("灼烧判定周期（tick，20 tick = 1 秒）。")
                .defineInRange("intervalTicks", 20, 1, 1200);
        b.pop();

        b.comment("【吞噬 Devour】击杀后短时间提升属性").push("devour");
        DEVOUR_DURATION_TICKS = b.comment("增益持续时间（tick，20 tick = 1 秒）。默认 100 = 5 秒。")
                .defineInRange("durationTicks", 100, 20, 1200);
        DEVOUR_DAMAGE_BONUS = b.comment("每级附魔提供的攻击伤害加成（按等级线性提升）。")
                .defineInRange("damageBonus", 1.0, 0.0, 20.0);
        DEVOUR_SPEED_BONUS = b.comment("每级附魔提供的攻击速度加成（百分比）。")
                .defineInRange("speedBonus", 0.1, 0.0, 5.0);
        DEVOUR_KNOCKBACK_BONUS = b.comment("每级附魔提供的击退加成（百分比）。")
                .defineInRange("knockbackBonus", 0.1, 0.0, 5.0);
        b.pop();

        b.comment("【钓鱼获取附魔书】").push("fishing");
        FISHING_ENABLED = b.comment("是否允许通过钓鱼获得本模组的附魔书。")
                .define("enabled", true);
        FISHING_CHANCE = b.comment("每次钓鱼成功收竿时，获得一枚本模组附魔书的概率（0.08 = 8%）。受「海之眷顾」影响。")
                .defineInRange("chance", 0.08, 0.0, 1.0);
        FISHING_MIN_LEVEL = b.comment("钓鱼获得附魔书的最低等级。")
                .defineInRange("minLevel", 1, 1, 3);
        FISHING_MAX_LEVEL = b.comment("钓鱼获得附魔书的最高等级。")
                .defineInRange("maxLevel", 2, 1, 3);
        b.pop();

        b.comment("【怪物掉落附魔书】额外添加到原掉落物之上").push("mob_drop");
        MOB_DROP_ENABLED = b.comment("是否允许怪物额外掉落本模组的附魔书。")
                .define("enabled", true);
        MOB_DROP_CHANCE = b.comment("怪物死亡时额外掉落一枚本模组附魔书的概率（0.03 = 3%）。受「抢夺」影响。")
                .defineInRange("chance", 0.03, 0.0, 1.0);
        LUCKY_ENCHANT_BONUS = b.comment("每级「抢夺」对怪物掉落概率的加成（0.01 = 每级 +1%）。")
                .defineInRange("luckyBonus", 0.01, 0.0, 1.0);
        MOB_DROP_MIN_LEVEL = b.comment("怪物掉落附魔书的最低等级。")
                .defineInRange("minLevel", 1, 1, 3);
        MOB_DROP_MAX_LEVEL = b.comment("怪物掉落附魔书的最高等级。")
                .defineInRange("maxLevel", 2, 1, 3);
        b.pop();

        // Built once, after every section has been popped, so all of the values above are part of
        // the finished spec.
        SPEC = b.build();
    }
}
