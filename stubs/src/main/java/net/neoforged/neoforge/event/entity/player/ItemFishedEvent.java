// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class ItemFishedEvent extends LivingEvent {

    private final List<ItemStack> drops;

    public ItemFishedEvent(Player player, List<ItemStack> drops) {
        // Extends LivingEvent with a null source here, whereas NeoForge's extends PlayerEvent.
        super(player, null);
        this.drops = drops;
    }

    @Override public Player getEntity() { return (Player) super.getEntity(); }
    public List<ItemStack> getDrops() { return drops; }
}
