// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }

    public static ItemStack createBook(EnchantmentInstance instance) {
        ItemStack book = new ItemStack("enchanted_book", 0);
        // Stored as ordinary enchantments, so the book reports them as its own; Minecraft keeps a
        // book's as stored enchantments.
        book.enchant(instance.enchantment(), instance.level());
        return book;
    }

    private EnchantmentHelper() {}
}
