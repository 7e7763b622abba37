package com.galderen.enchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

/** 各词条的规则，直接调用 EnchantEffects 与 DevourHandler。 */
class EnchantEffectsTest {

    private final ServerLevel level = new ServerLevel(42);
    private final LivingEntity mob = new LivingEntity(level);

    @Test
    void drainDoublesPerLevelWithinCaps() {
        mob.setHealth(10);
        assertEquals(1.0, EnchantEffects.applyDrain(mob, 1));
        assertEquals(4.0, EnchantEffects.applyDrain(mob, 5));
        assertEquals(15, mob.getHealth());
        EnchantEffects.applyDrain(mob, 3);
        EnchantEffects.applyDrain(mob, 3);
        assertEquals(20, mob.getHealth());

        Player player = new Player(level);
        FoodData food = player.getFoodData();
        food.setFoodLevel(18);
        EnchantEffects.applyDrain(player, 3);
        assertEquals(20, food.getFoodLevel());
        // A full food bar takes the points as saturation.
        float saturation = food.getSaturationLevel();
        EnchantEffects.applyDrain(player, 2);
        assertEquals(saturation + 2, food.getSaturationLevel());
    }

    @Test
    void chaosBladeRollsChanceAndRetriesWhenImmune() {
        EnchantConfig.CHAOS_CHANCE.set(0.0);
        EnchantEffects.applyChaosBlade(mob, level.getRandom());
        assertTrue(mob.getActiveEffects().isEmpty());

        EnchantConfig.CHAOS_CHANCE.set(1.0);
        int landed = 0;
        for (int i = 0; i < 400; i++) {
            LivingEntity picky = new LivingEntity(level) {
                @Override
                public boolean canBeAffected(MobEffectInstance effect) {
                    return effect.getEffect() == MobEffects.HUNGER;
                }
            };
            EnchantEffects.applyChaosBlade(picky, level.getRandom());
            landed += picky.getActiveEffects().size();
        }
        // One pick in eight lands; with up to four picks about four hits in ten do.
        assertTrue(landed > 120, "landed " + landed);
    }

    @Test
    void battleXpClampsLevelAndRoundsLooting() {
        Player player = new Player(level);
        assertEquals(15, EnchantEffects.applyBattleXp(player, 5));
        assertEquals(0, EnchantEffects.applyBattleXp(mob, 1));
        ItemStack sword = new ItemStack("sword", 250);
        sword.enchant(level.holderLookup(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING), 1);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // 5 x 1.5 = 7.5 rounds to 8.
        assertEquals(8, EnchantEffects.applyBattleXp(player, 1));
        assertEquals(23, player.totalExperience);
    }

    @Test
    void eternalRoundsUpAndStopsAtZeroDamage() {
        ItemStack pick = new ItemStack("pickaxe", 59);
        pick.setDamageValue(10);
        assertEquals(2, EnchantEffects.applyEternal(pick));
        assertEquals(8, pick.getDamageValue());
        pick.setDamageValue(1);
        assertEquals(1, EnchantEffects.applyEternal(pick));
        assertEquals(0, pick.getDamageValue());
        assertEquals(0, EnchantEffects.applyEternal(pick));
    }

    @Test
    void devourClampsLevelAndExpires() {
        assertFalse(DevourHandler.apply(level, mob, 0));
        assertTrue(DevourHandler.apply(level, mob, 5));
        assertEquals(4.0, mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        // Speed bonus 0.1 x level 3 adds 30% of the base 4.
        assertEquals(5.2, mob.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
        while (level.getGameTime() < 99) {
            level.tick();
            DevourHandler.tick(level, mob);
        }
        assertEquals(3, DevourHandler.activeLevel(level, mob));
        assertEquals(4.0, mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        level.tick();
        assertEquals(0, DevourHandler.activeLevel(level, mob));
        DevourHandler.tick(level, mob);
        assertEquals(1.0, mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(4.0, mob.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
    }
}
