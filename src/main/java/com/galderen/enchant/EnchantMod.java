/*
 * Hooks the mod's enchantment effects onto NeoForge game events and registers its common config.
 * The constructor puts five static handlers on the global event bus. Damage and death read the
 * attacker's main-hand weapon and pass enchantment levels to EnchantEffects and DevourHandler.
 * Each server tick of a living entity drives DevourHandler and, for players on configured
 * intervals, the ETERNAL and SUNBLAZE passes, while fishing and mob drops may add one random
 * enchanted book through rollBook. Every level lookup goes through EnchantUtils against the server
 * level's registry, so each handler first checks that it runs on a ServerLevel.
 */
package com.galderen.enchant;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * 模组入口：注册配置，并把各词条效果挂到对应的游戏事件上。
 */
@Mod(EnchantMod.MODID)
public final class EnchantMod {

    public static final String MODID = "strawberryenchant";

    // ---- 本模组的附魔，数据在 data/<modid>/enchantment/ ----
    public static final ResourceKey<Enchantment> DRAIN = key("drain");
    public static final ResourceKey<Enchantment> CHAOS_BLADE = key("chaos_blade");
    public static final ResourceKey<Enchantment> BATTLE_XP = key("battle_xp");
    public static final ResourceKey<Enchantment> ETERNAL = key("eternal");
    public static final ResourceKey<Enchantment> SUNBLAZE = key("sunblaze");
    public static final ResourceKey<Enchantment> DEVOUR = key("devour");
    /**
     * rollBook draws uniformly from this list, so a key added here can also come as a fished or
     * dropped book.
     */
    public static final List<ResourceKey<Enchantment>> ALL = List.of(DRAIN, CHAOS_BLADE, BATTLE_XP, ETERNAL, SUNBLAZE, DEVOUR);

    /** NeoForge 加载模组时调用。 */
    public EnchantMod(IEventBus modBus, ModContainer container) {
        // The handlers read EnchantConfig values each time an event fires, and this call supplies
        // them from the common config file.
        container.registerConfig(ModConfig.Type.COMMON, EnchantConfig.SPEC);
        // Game events are posted on NeoForge.EVENT_BUS, so all five handlers register there; each
        // typed call receives only that one event class.
        NeoForge.EVENT_BUS.addListener(LivingDamageEvent.Post.class, EnchantMod::onHit);
        NeoForge.EVENT_BUS.addListener(LivingDeathEvent.class, EnchantMod::onKill);
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, EnchantMod::onTick);
        NeoForge.EVENT_BUS.addListener(ItemFishedEvent.class, EnchantMod::onFished);
        NeoForge.EVENT_BUS.addListener(LivingDropsEvent.class, EnchantMod::onDrops);
    }

    /**
     * Runs after damage is dealt; only a living causing entity on a server level counts, so damage
     * with no causing entity does nothing.
     */
    private static void onHit(LivingDamageEvent.Post event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker
                && attacker.level() instanceof ServerLevel level) {
            ItemStack weapon = attacker.getMainHandItem();
            // Unlike CHAOS_BLADE, DRAIN is passed its level unchecked, level 0 included.
            EnchantEffects.applyDrain(attacker, EnchantUtils.enchantLevel(level, weapon, DRAIN));
            if (EnchantUtils.enchantLevel(level, weapon, CHAOS_BLADE) > 0) {
                // The effect lands on the damaged entity, drawing from the level's shared random
                // source.
                EnchantEffects.applyChaosBlade(event.getEntity(), level.getRandom());
            }
        }
    }

    private static void onKill(LivingDeathEvent event) {
        if (event.getSource().getEntity() instanceof LivingEntity killer
                && killer.level() instanceof ServerLevel level) {
            ItemStack weapon = killer.getMainHandItem();
            int xpLevel = EnchantUtils.enchantLevel(level, weapon, BATTLE_XP);
            // applyBattleXp pays level 1 at level 0, so it needs an enchanted weapon.
            if (xpLevel > 0) {
                EnchantEffects.applyBattleXp(killer, xpLevel);
            }
            // DEVOUR, like DRAIN, is passed its level unchecked, so this call also happens for
            // unenchanted weapons.
            DevourHandler.apply(level, killer, EnchantUtils.enchantLevel(level, weapon, DEVOUR));
        }
    }

    private static void onTick(EntityTickEvent.Post event) {
        // Posted for every entity on every tick, so non-living and client-side entities leave
        // before any registry lookup.
        if (!(event.getEntity() instanceof LivingEntity entity) || !(entity.level() instanceof ServerLevel level)) {
            return;
        }
        // Runs for every living entity, players or not, ahead of the player-only passes.
        DevourHandler.tick(level, entity);
        if (!(entity instanceof Player player)) {
            return;
        }
        // Keyed to the level's game time, so all players are handled on the same ticks: with an
        // interval of 20, game time 20 and 40 pass and 19 does not.
        if (level.getGameTime() % EnchantConfig.ETERNAL_INTERVAL_TICKS.get() == 0) {
            var inventory = player.getInventory();
            // Each slot is checked by index, and each enchanted stack is repaired on its own.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.getItem(i);
                if (EnchantUtils.enchantLevel(level, stack, ETERNAL) > 0) {
                    EnchantEffects.applyEternal(stack);
                }
            }
        }
        if (level.getGameTime() % EnchantConfig.SUNBLAZE_INTERVAL_TICKS.get() == 0) {
            // The break stops at the first enchanted armour piece, so wearing several still
            // applies the effect once per pass.
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.isArmor() && EnchantUtils.enchantLevel(level, player.getItemBySlot(slot), SUNBLAZE) > 0) {
                    EnchantEffects.applySunblaze(level, player);
                    break;
                }
            }
        }
    }

    private static void onFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        // Luck of the Sea on the main-hand item raises the chance, and a book goes straight into
        // the catch list.
        if (EnchantConfig.FISHING_ENABLED.get() && player.level() instanceof ServerLevel level) {
            int luck = EnchantUtils.enchantLevel(level, player.getMainHandItem(), Enchantments.LUCK_OF_THE_SEA);
            rollBook(level, EnchantConfig.FISHING_CHANCE.get(), luck, EnchantConfig.FISHING_MIN_LEVEL.get(),
                    EnchantConfig.FISHING_MAX_LEVEL.get(), event.getDrops()::add);
        }
    }

    private static void onDrops(LivingDropsEvent event) {
        LivingEntity mob = event.getEntity();
        // Players never drop books; the killer's main-hand Looting raises the chance, and with no
        // living killer the empty stack gives level 0.
        if (EnchantConfig.MOB_DROP_ENABLED.get() && !(mob instanceof Player) && mob.level() instanceof ServerLevel level) {
            ItemStack weapon = event.getSource().getEntity() instanceof LivingEntity killer
                    ? killer.getMainHandItem() : ItemStack.EMPTY;
            rollBook(level, EnchantConfig.MOB_DROP_CHANCE.get(), EnchantUtils.lootingLevel(level, weapon),
                    EnchantConfig.MOB_DROP_MIN_LEVEL.get(), EnchantConfig.MOB_DROP_MAX_LEVEL.get(),
                    book -> event.getDrops().add(new ItemEntity(level, mob.getX(), mob.getY(), mob.getZ(), book)));
        }
    }

    // For both sources: one random book of ours, with chance plus the luck bonus per level.
    private static void rollBook(ServerLevel level, double chance, int luck, int min, int max, Consumer<ItemStack> drop) {
        var random = level.getRandom();
        // Example: chance 0.05, luck 3 and a bonus of 0.01 per level give 0.08; a sum outside 0 to
        // 1 is clamped, so a chance of 1.0 always drops.
        if (random.nextDouble() < EnchantUtils.clamp01(chance + luck * EnchantConfig.LUCKY_ENCHANT_BONUS.get())) {
            // Each key is equally likely; for the level, min 1 and max 3 give nextInt(3) plus 1,
            // so 1 to 3.
            ResourceKey<Enchantment> key = ALL.get(random.nextInt(ALL.size()));
            // Min and max are validated separately, so a max below min leaves the level at min.
            int bookLevel = min + random.nextInt(Math.max(0, max - min) + 1);
            // The holder comes from the level's enchantment registry, and getOrThrow fails if the
            // loaded data has no entry for the key.
            drop.accept(EnchantmentHelper.createBook(
                    new EnchantmentInstance(level.holderLookup(Registries.ENCHANTMENT).getOrThrow(key), bookLevel)));
        }
    }

    private static ResourceKey<Enchantment> key(String name) {
        // For example, key("drain") gives strawberryenchant:drain.
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(MODID, name));
    }
}
