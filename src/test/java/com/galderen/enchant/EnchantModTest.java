package com.galderen.enchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/** 模组如宿主那样构造一次（带一个配置文件）；每个词条经游戏事件走一遍，再查它的规则。 */
class EnchantModTest {

    private static final ServerLevel level = new ServerLevel(7);
    private final LivingEntity mob = new LivingEntity(level);

    @BeforeAll
    static void loadMod(@TempDir Path config) throws IOException {
        Files.writeString(config.resolve(EnchantMod.MODID + "-common.toml"), "[battle_xp]\nxpPerLevel = 7\n");
        new EnchantMod(new IEventBus(), new ModContainer(EnchantMod.MODID, config));
    }

    private static ItemStack item(ResourceKey<Enchantment> enchantment, int enchantLevel) {
        ItemStack stack = new ItemStack("item", 250);
        stack.enchant(level.holderLookup(Registries.ENCHANTMENT).getOrThrow(enchantment), enchantLevel);
        return stack;
    }

    private static Player holding(ItemStack weapon) {
        Player player = new Player(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        level.addFreshEntity(player);
        return player;
    }

    private void hit(Player player) {
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(mob, new DamageSource(player)));
    }

    private void kill(Player player) {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(player)));
    }

    @Test
    void drainHealsAndFeedsWithinCaps() {
        Player player = holding(item(EnchantMod.DRAIN, 2));
        FoodData food = player.getFoodData();
        player.setHealth(10);
        food.setFoodLevel(19);
        hit(player);
        assertEquals(12, player.getHealth());
        assertEquals(20, food.getFoodLevel());
        assertTrue(mob.getActiveEffects().isEmpty());
        // A full food bar takes the points as saturation.
        float saturation = food.getSaturationLevel();
        hit(player);
        assertEquals(saturation + 2, food.getSaturationLevel());

        assertEquals(4.0, EnchantEffects.applyDrain(mob, 5));
        mob.setHealth(17);
        EnchantEffects.applyDrain(mob, 3);
        assertEquals(20, mob.getHealth());
    }

    @Test
    void chaosBladeRollsChanceAndRetriesWhenImmune() {
        hit(holding(item(EnchantMod.CHAOS_BLADE, 1)));
        assertEquals(1, mob.getActiveEffects().size());
        assertEquals(100, mob.getActiveEffects().iterator().next().getDuration());

        EnchantConfig.CHAOS_CHANCE.set(0.0);
        LivingEntity lucky = new LivingEntity(level);
        EnchantEffects.applyChaosBlade(lucky, level.getRandom());
        assertTrue(lucky.getActiveEffects().isEmpty());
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
    void battleXpPaysTheConfigFilesXp() {
        Player player = holding(item(EnchantMod.BATTLE_XP, 2));
        kill(player);
        assertEquals(14, player.totalExperience);
        Player plain = holding(item(EnchantMod.DRAIN, 1));
        kill(plain);
        assertEquals(0, plain.totalExperience);

        assertEquals(21, EnchantEffects.applyBattleXp(plain, 5));
        plain.setItemSlot(EquipmentSlot.MAINHAND, item(Enchantments.LOOTING, 1));
        // 7 x 1.5 = 10.5 rounds to 11.
        assertEquals(11, EnchantEffects.applyBattleXp(plain, 1));
    }

    @Test
    void eternalRepairsCarriedItemsEachInterval() {
        Player player = holding(ItemStack.EMPTY);
        ItemStack eternal = item(EnchantMod.ETERNAL, 1);
        ItemStack plain = item(EnchantMod.DRAIN, 1);
        eternal.setDamageValue(100);
        plain.setDamageValue(100);
        player.getInventory().add(eternal);
        player.getInventory().add(plain);
        while (level.getGameTime() % 20 != 19) {
            level.tick();
        }
        assertEquals(100, eternal.getDamageValue());
        level.tick();
        assertEquals(95, eternal.getDamageValue());
        assertEquals(100, plain.getDamageValue());

        // 2% of 59 rounds up to 2; damage stops at 0.
        ItemStack pickaxe = new ItemStack("pickaxe", 59);
        pickaxe.setDamageValue(3);
        assertEquals(2, EnchantEffects.applyEternal(pickaxe));
        assertEquals(1, EnchantEffects.applyEternal(pickaxe));
        assertEquals(0, EnchantEffects.applyEternal(pickaxe));
    }

    @Test
    void devourBoostsUntilItExpires() {
        Player player = holding(item(EnchantMod.DEVOUR, 5));
        kill(player);
        long end = level.getGameTime() + 100;
        assertEquals(4.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        // Speed bonus 0.1 x level 3 adds 30% of the base 4.
        assertEquals(5.2, player.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
        while (level.getGameTime() < end - 1) {
            level.tick();
        }
        assertEquals(3, DevourHandler.activeLevel(level, player));
        assertEquals(4.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        level.tick();
        assertEquals(0, DevourHandler.activeLevel(level, player));
        assertEquals(1.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        assertEquals(4.0, player.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
        assertFalse(DevourHandler.apply(level, player, 0));
    }
}
