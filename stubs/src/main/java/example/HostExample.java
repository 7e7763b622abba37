// Plays the host's part (NeoForge and a Minecraft server) for the mod; not in the mod's jar.
package example;

import static com.galderen.enchant.EnchantMod.*;

import java.nio.file.Path;
import java.util.*;

import com.galderen.enchant.EnchantMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

/** 示例：扮演宿主，构造模组，向它投递游戏事件并打印结果。 */
public final class HostExample {

    public record Scene(ServerLevel level, Player player, ItemStack pickaxe, LivingEntity mob, LivingEntity zombie) {

        public void hit() {
            NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(mob, new DamageSource(player)));
        }

        public void kill() {
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob, new DamageSource(player)));
        }

        public List<ItemStack> fish() {
            return NeoForge.EVENT_BUS.post(new ItemFishedEvent(player, new ArrayList<>())).getDrops();
        }

        public Collection<ItemEntity> mobDrops() {
            return NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, new DamageSource(player), new ArrayList<>())).getDrops();
        }

        public void ticks(int count) {
            for (int i = 0; i < count; i++) {
                level.tick();
            }
        }
    }

    /** 像 NeoForge 那样构造模组。 */
    public static void load(Path configDir) {
        // Builds the mod directly, with a new mod bus and @Mod's value as the id, where NeoForge
        // finds and builds @Mod classes itself.
        new EnchantMod(BusBuilder.builder().build(), new ModContainer(EnchantMod.class.getAnnotation(Mod.class).value(), configDir));
    }

    /** 剑附四个攻击附魔，胸甲附日炎，镐附永恒。 */
    public static Scene scene() {
        ServerLevel level = new ServerLevel(1);
        var enchantments = level.holderLookup(Registries.ENCHANTMENT);
        ItemStack sword = new ItemStack("sword", 1561);
        List.of(DRAIN, CHAOS_BLADE, BATTLE_XP, DEVOUR).forEach(key -> sword.enchant(enchantments.getOrThrow(key), 2));
        ItemStack pickaxe = new ItemStack("pickaxe", 59);
        pickaxe.enchant(enchantments.getOrThrow(ETERNAL), 1);
        pickaxe.setDamageValue(3);
        ItemStack chestplate = new ItemStack("chestplate", 240);
        chestplate.enchant(enchantments.getOrThrow(SUNBLAZE), 1);
        Player player = new Player(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        player.setItemSlot(EquipmentSlot.CHEST, chestplate);
        player.getInventory().add(pickaxe);
        player.setHealth(12);
        player.getFoodData().setFoodLevel(15);
        // Overriding isInvertedHealAndHarm marks this entity as undead, as Minecraft's undead mobs
        // report true there.
        LivingEntity zombie = new LivingEntity(level) {
            @Override
            public boolean isInvertedHealAndHarm() {
                return true;
            }
        };
        zombie.setPos(2, 0, 0);
        Scene scene = new Scene(level, player, pickaxe, new LivingEntity(level), zombie);
        // tick posts events only for entities added here.
        List.of(player, scene.mob(), zombie).forEach(level::addFreshEntity);
        return scene;
    }

    public static void main(String[] args) {
        load(Path.of("config"));
        Scene s = scene();
        s.hit();
        System.out.printf("hit: Drain health 12 -> %s, food 15 -> %d; Chaos Blade: mob %s%n", s.player().getHealth(),
                s.player().getFoodData().getFoodLevel(), s.mob().getActiveEffects());
        s.kill();
        System.out.println("kill: Battle XP " + s.player().totalExperience + "; books fished " + s.fish()
                + ", dropped " + s.mobDrops().stream().map(ItemEntity::getItem).toList());
        for (int tick = 0; tick <= 100; tick += 50) {
            System.out.printf("tick %d: Devour attack damage %s, speed %s; Eternal pickaxe damage %d; Sunblaze zombie %s, mob %s%n", tick, s.player().getAttribute(Attributes.ATTACK_DAMAGE).getValue(),
                    s.player().getAttribute(Attributes.ATTACK_SPEED).getValue(),
                    s.pickaxe().getDamageValue(), s.zombie().getHealth(), s.mob().getHealth());
            s.ticks(50);
        }
    }
}
