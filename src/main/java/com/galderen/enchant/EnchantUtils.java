/*
 * Shared helpers for the effects: clamping a probability into 0 to 1, and reading an item's
 * enchantment level through the server level's enchantment registry, where 0 means the item lacks
 * it.
 */
package com.galderen.enchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * 各词条共用的小工具：概率截断与物品附魔等级查询。
 */
public final class EnchantUtils {

    /** 把概率限制在 0 到 1 之间。 */
    public static double clamp01(double value) {
        // Example: 1.2 gives 1.0 and -0.3 gives 0.0; values inside the range pass through
        // unchanged.
        return Math.max(0.0, Math.min(1.0, value));
    }

    /** 物品上「抢夺」的等级（0 = 没有）。 */
    public static int lootingLevel(ServerLevel level, ItemStack stack) {
        return enchantLevel(level, stack, Enchantments.LOOTING);
    }

    /** 物品上某个附魔的等级（0 = 没有）。 */
    public static int enchantLevel(ServerLevel level, ItemStack stack, ResourceKey<Enchantment> key) {
        // Enchantments are data-driven, so the holder comes from the level's registry.
        return EnchantmentHelper.getItemEnchantmentLevel(
                level.holderLookup(Registries.ENCHANTMENT).getOrThrow(key), stack);
    }

    private EnchantUtils() {}
}
