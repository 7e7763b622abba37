/*
 * Grants a timed combat buff by adding transient modifiers to an entity's attack damage, attack
 * speed and attack knockback, scaled by a level clamped to 1–3. apply writes the modifiers and
 * records the end game time and level per entity UUID in two shared static maps. tick must keep
 * being called for the entity; once that time is reached it calls clear, which strips the
 * modifiers and both map entries. activeLevel answers from the maps alone, so it reports 0 as soon
 * as the time passes, even before tick has cleared anything.
 */
package com.galderen.enchant;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 「吞噬/Devour」短时增益管理。<br>
 * 给实体临时加上攻击伤害、攻击速度、攻击击退三项加成，加成总量随等级（最多 3 级）线性增长。<br>
 * 移除机制：每次 tick 检查过期 → 调用 {@link #clear} 移除加成。
 */
public final class DevourHandler {

    /**
     * Game time at which each entity's buff ends, keyed by UUID; LEVELS holds the clamped level
     * under the same keys, and clear always removes both together.
     */
    private static final Map<UUID, Long> EXPIRY = new LinkedHashMap<>();
    private static final Map<UUID, Integer> LEVELS = new LinkedHashMap<>();

    /**
     * Fixed modifier ids let a repeated apply replace the earlier bonus instead of stacking a
     * second one, and let clear find exactly these modifiers.
     */
    private static final Identifier ID_DAMAGE = Identifier.fromNamespaceAndPath(EnchantMod.MODID, "devour_damage");
    private static final Identifier ID_SPEED = Identifier.fromNamespaceAndPath(EnchantMod.MODID, "devour_speed");
    private static final Identifier ID_KNOCKBACK = Identifier.fromNamespaceAndPath(EnchantMod.MODID, "devour_knockback");

    /**
     * 给攻击者写入 3 条临时 attribute，并记录过期 tick。
     */
    public static boolean apply(ServerLevel level, LivingEntity attacker, int enchantLevel) {
        if (attacker == null || !attacker.isAlive() || enchantLevel <= 0) {
            return false;
        }
        // Levels above 3 are capped; e.g. level 5 with damageBonus 1.0 and speedBonus 0.1 gives
        // +3.0 attack damage and +0.3 of base attack speed.
        int lvl = Math.max(1, Math.min(enchantLevel, 3));
        double damage = EnchantConfig.DEVOUR_DAMAGE_BONUS.get() * lvl;
        double speed = EnchantConfig.DEVOUR_SPEED_BONUS.get() * lvl;
        double kb = EnchantConfig.DEVOUR_KNOCKBACK_BONUS.get() * lvl;

        set(attacker, Attributes.ATTACK_DAMAGE, ID_DAMAGE, damage, AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_BASE：按基础值的倍数叠加到攻击速度；攻击击退同理
        set(attacker, Attributes.ATTACK_SPEED, ID_SPEED, speed, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
        set(attacker, Attributes.ATTACK_KNOCKBACK, ID_KNOCKBACK, kb, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

        // A repeated apply overwrites the end time, so the window restarts from the latest kill;
        // at the default 100 ticks it ends five seconds later.
        EXPIRY.put(attacker.getUUID(), level.getGameTime() + EnchantConfig.DEVOUR_DURATION_TICKS.get());
        LEVELS.put(attacker.getUUID(), lvl);
        return true;
    }

    /**
     * If the entity lacks the attribute, that one bonus is skipped quietly, while apply still
     * records the expiry and returns true.
     */
    private static void set(LivingEntity attacker, Holder<Attribute> attr, Identifier id, double value, AttributeModifier.Operation op) {
        AttributeInstance inst = attacker.getAttribute(attr);
        if (inst == null) {
            return;
        }
        // Dropping any modifier with this id first means the new value replaces the old one rather
        // than combining with it.
        inst.removeModifier(id);
        // 临时修饰符，不写入存档
        inst.addOrUpdateTransientModifier(new AttributeModifier(id, value, op));
    }

    /**
     * 周期检查过期，到期后移除加成。
     */
    public static void tick(ServerLevel level, LivingEntity attacker) {
        Long until = EXPIRY.get(attacker.getUUID());
        if (until == null) {
            return;
        }
        // The buff counts as expired on the tick whose game time equals the recorded end, not one
        // tick later.
        if (level.getGameTime() < until) {
            return;
        }
        clear(attacker);
    }

    public static void clear(LivingEntity attacker) {
        remove(attacker, Attributes.ATTACK_DAMAGE, ID_DAMAGE);
        remove(attacker, Attributes.ATTACK_SPEED, ID_SPEED);
        remove(attacker, Attributes.ATTACK_KNOCKBACK, ID_KNOCKBACK);
        EXPIRY.remove(attacker.getUUID());
        LEVELS.remove(attacker.getUUID());
    }

    private static void remove(LivingEntity attacker, Holder<Attribute> attr, Identifier id) {
        AttributeInstance inst = attacker.getAttribute(attr);
        if (inst != null) {
            inst.removeModifier(id);
        }
    }

    /** 外部查询：attacker 当前挂着效果的等级（0 = 无）。 */
    public static int activeLevel(ServerLevel level, LivingEntity attacker) {
        // Reads only; an expired entry is left in the maps for tick or clear to remove.
        Long until = EXPIRY.get(attacker.getUUID());
        if (until == null || level.getGameTime() >= until) {
            return 0;
        }
        return LEVELS.getOrDefault(attacker.getUUID(), 0);
    }

    private DevourHandler() {}
}
