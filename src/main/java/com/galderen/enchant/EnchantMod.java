package com.galderen.enchant;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * 模组入口：注册配置，并把各词条效果挂到对应的游戏事件上。
 */
@Mod(EnchantMod.MODID)
public final class EnchantMod {

    public static final String MODID = "strawberryenchant";

    // ---- 本模组的附魔，定义在 data/<modid>/enchantment/ ----
    public static final ResourceKey<Enchantment> DRAIN = key("drain");
    public static final ResourceKey<Enchantment> CHAOS_BLADE = key("chaos_blade");
    public static final ResourceKey<Enchantment> BATTLE_XP = key("battle_xp");
    public static final ResourceKey<Enchantment> ETERNAL = key("eternal");
    public static final ResourceKey<Enchantment> SUNBLAZE = key("sunblaze");
    public static final ResourceKey<Enchantment> DEVOUR = key("devour");

    /** NeoForge 加载模组时调用。 */
    public EnchantMod(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, EnchantConfig.SPEC);
        NeoForge.EVENT_BUS.addListener(LivingDamageEvent.Post.class, EnchantMod::onHit);
        NeoForge.EVENT_BUS.addListener(LivingDeathEvent.class, EnchantMod::onKill);
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, EnchantMod::onTick);
    }

    /** 命中：汲取；武器带混乱之刃时给目标减益。 */
    private static void onHit(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker
                && attacker.level() instanceof ServerLevel level) {
            ItemStack weapon = attacker.getMainHandItem();
            EnchantEffects.applyDrain(attacker, EnchantUtils.enchantLevel(level, weapon, DRAIN));
            if (EnchantUtils.enchantLevel(level, weapon, CHAOS_BLADE) > 0) {
                EnchantEffects.applyChaosBlade(event.getEntity(), level.getRandom());
            }
        }
    }

    /** 击杀：战斗经验与吞噬。 */
    private static void onKill(LivingDeathEvent event) {
        if (event.getSource().getEntity() instanceof LivingEntity killer
                && killer.level() instanceof ServerLevel level) {
            ItemStack weapon = killer.getMainHandItem();
            int xpLevel = EnchantUtils.enchantLevel(level, weapon, BATTLE_XP);
            // applyBattleXp pays level 1 even at level 0, so only an enchanted weapon gets there.
            if (xpLevel > 0) {
                EnchantEffects.applyBattleXp(killer, xpLevel);
            }
            DevourHandler.apply(level, killer, EnchantUtils.enchantLevel(level, weapon, DEVOUR));
        }
    }

    /** 每个生物每刻：吞噬到期检查；玩家按周期修复带永恒的物品。 */
    private static void onTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity entity) || !(entity.level() instanceof ServerLevel level)) {
            return;
        }
        DevourHandler.tick(level, entity);
        if (entity instanceof Player player && level.getGameTime() % EnchantConfig.ETERNAL_INTERVAL_TICKS.get() == 0) {
            Inventory inventory = player.getInventory();
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.getItem(i);
                if (EnchantUtils.enchantLevel(level, stack, ETERNAL) > 0) {
                    EnchantEffects.applyEternal(stack);
                }
            }
        }
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(MODID, name));
    }
}
