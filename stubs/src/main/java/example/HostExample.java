// Plays the host's part (NeoForge and a Minecraft server) for the mod; not in the mod's jar.
package example;

import java.nio.file.Path;

import com.galderen.enchant.EnchantMod;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/** 示例：像 NeoForge 那样构造模组（配置在 ./config），投递游戏事件并打印结果。 */
public final class HostExample {

    public static void main(String[] args) {
        new EnchantMod(new IEventBus(), new ModContainer(EnchantMod.class.getAnnotation(Mod.class).value(), Path.of("config")));
        ServerLevel level = new ServerLevel(1);
        HolderGetter<Enchantment> enchantments = level.holderLookup(Registries.ENCHANTMENT);
        Player player = new Player(level);
        ItemStack sword = new ItemStack("sword", 1561);
        sword.enchant(enchantments.getOrThrow(EnchantMod.DRAIN), 2);
        sword.enchant(enchantments.getOrThrow(EnchantMod.CHAOS_BLADE), 1);
        sword.enchant(enchantments.getOrThrow(EnchantMod.BATTLE_XP), 2);
        sword.enchant(enchantments.getOrThrow(EnchantMod.DEVOUR), 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        ItemStack pickaxe = new ItemStack("pickaxe", 250);
        pickaxe.setDamageValue(100);
        pickaxe.enchant(enchantments.getOrThrow(EnchantMod.ETERNAL), 1);
        player.getInventory().add(pickaxe);
        player.setHealth(12);
        player.getFoodData().setFoodLevel(15);
        level.addFreshEntity(player);
        LivingEntity mob = new LivingEntity(level);

        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(mob, new DamageSource(player)));
        System.out.printf("Drain: health 12.0 -> %s, food 15 -> %d%n", player.getHealth(), player.getFoodData().getFoodLevel());
        mob.getActiveEffects().forEach(e -> System.out.printf("Chaos Blade: mob gets %s for %d ticks, amplifier %d%n",
                e.getEffect().name(), e.getDuration(), e.getAmplifier()));
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(player)));
        System.out.println("Battle XP: " + player.totalExperience + " XP");
        for (int tick = 0; tick <= 100; tick += 20) {
            System.out.printf("tick %d: Devour attack damage %.2f, speed %.2f; Eternal pickaxe damage %d%n", tick,
                    player.getAttribute(Attributes.ATTACK_DAMAGE).getValue(),
                    player.getAttribute(Attributes.ATTACK_SPEED).getValue(), pickaxe.getDamageValue());
            for (int i = 0; i < 20; i++) {
                level.tick();
            }
        }
    }
}
