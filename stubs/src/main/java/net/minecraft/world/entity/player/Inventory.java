// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record Inventory(List<ItemStack> items) {

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    /**
     * Appends without limit; Minecraft's inventory has a fixed number of slots.
     */
    public boolean add(ItemStack stack) { return items.add(stack); }
}
