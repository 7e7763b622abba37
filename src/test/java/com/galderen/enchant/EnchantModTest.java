/*
 * Checks each enchantment by driving the example host. The mod is loaded once for the class, with
 * a config file setting battle_xp's xpPerLevel to 7. JUnit makes a new test instance, and so a new
 * scene, for each test, which then posts hits, kills, catches or drops, or ticks the level, and
 * compares the numbers. The handlers sit on the static event bus, so every scene's events reach
 * them.
 */
package com.galderen.enchant;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import example.HostExample;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

/** 在示例的场景里投递游戏事件，检查每个词条。 */
class EnchantModTest {

    private final HostExample.Scene scene = HostExample.scene();
    private final Player player = scene.player();

    @BeforeAll
    static void loadMod(@TempDir Path config) throws Exception {
        Files.writeString(config.resolve(EnchantMod.MODID + "-common.toml"), "[battle_xp]\nxpPerLevel = 7\n");
        HostExample.load(config);
    }

    @Test
    void hitDrainsThenAddsAChaosEffect() {
        // Food starts at 15 from the scene and health is set to 19; after one hit, health is
        // expected at the 20 maximum and food at 17.
        player.setHealth(19);
        scene.hit();
        assertEquals(20, player.getHealth());
        assertEquals(17, player.getFoodData().getFoodLevel());
        assertEquals(100, scene.mob().getActiveEffects().iterator().next().getDuration());
    }

    @Test
    void killPaysBattleXpFromTheConfigFile() {
        scene.kill();
        // Sword level 2 times the configured 7 per level gives 14.
        assertEquals(14, player.totalExperience);
        // Level 5 counts as 3.
        assertEquals(21, EnchantEffects.applyBattleXp(player, 5));
    }

    @Test
    void devourLastsItsDuration() {
        scene.kill();
        // 0.1 x level 2 = 20% of base speed 4.
        assertEquals(4.8, player.getAttribute(Attributes.ATTACK_SPEED).getValue(), 1e-9);
        // At tick 99 DEVOUR is still level 2 and attack damage has risen from base 1 to 3; the
        // hundredth tick ends it and damage returns to 1.
        scene.ticks(99);
        assertEquals(2, DevourHandler.activeLevel(scene.level(), player));
        assertEquals(3.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
        scene.ticks(1);
        assertEquals(1.0, player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-9);
    }

    @Test
    void eternalRepairsEachInterval() {
        // The pickaxe starts with damage 3, and nothing changes before game time 20, the first
        // repair pass.
        scene.ticks(19);
        assertEquals(3, scene.pickaxe().getDamageValue());
        // 2% of 59 rounds up to 2; damage stops at 0.
        scene.ticks(1);
        assertEquals(1, scene.pickaxe().getDamageValue());
        scene.ticks(20);
        assertEquals(0, scene.pickaxe().getDamageValue());
    }

    @Test
    void sunblazeBurnsUndeadNearby() {
        scene.level().setDayTime(18000);
        // The zombie two blocks away is expected to lose 1 per pass at night and 2 in daylight,
        // while the plain mob, not undead, stays at 20.
        scene.ticks(20);
        assertEquals(19, scene.zombie().getHealth());
        scene.level().setDayTime(0);
        scene.ticks(20);
        assertEquals(17, scene.zombie().getHealth());
        // A roof makes it night damage.
        scene.level().setBlock(new BlockPos(0, 2, 0));
        scene.ticks(20);
        assertEquals(16, scene.zombie().getHealth());
        assertEquals(20, scene.mob().getHealth());
    }

    @Test
    void booksFromFishingAndMobDrops() {
        // Chance 1.0 and max 1 make every catch a level-1 book of one of the mod's enchantments,
        // matched by its string form.
        EnchantConfig.FISHING_CHANCE.set(1.0);
        EnchantConfig.FISHING_MAX_LEVEL.set(1);
        assertTrue(scene.fish().get(0).toString().matches("enchanted_book\\{" + EnchantMod.MODID + ":\\w+=1}"));
        EnchantConfig.FISHING_ENABLED.set(false);
        assertTrue(scene.fish().isEmpty());
        // Min 3 is above max 2.
        EnchantConfig.MOB_DROP_CHANCE.set(1.0);
        EnchantConfig.MOB_DROP_MIN_LEVEL.set(3);
        // With max below min the level stays at min, so the dropped book is level 3.
        assertTrue(scene.mobDrops().iterator().next().getItem().toString().matches("enchanted_book\\{" + EnchantMod.MODID + ":\\w+=3}"));
    }
}
