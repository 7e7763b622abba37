// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack("air", 0);

    private final String name;
    private final int maxDamage;
    private int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();

    public ItemStack(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    /**
     * Only the EMPTY instance counts as empty here.
     */
    public boolean isEmpty() { return this == EMPTY; }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public int getMaxDamage() { return maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores any value; Minecraft clamps damage between 0 and the maximum.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment, 0); }
    @Override public String toString() { return name + enchantments; }
}
