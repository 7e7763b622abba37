// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * Only two keys here; Minecraft's class has many more.
 */
public final class Enchantments {

    public static final ResourceKey<Enchantment> LOOTING = vanilla("looting");
    public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = vanilla("luck_of_the_sea");

    private static ResourceKey<Enchantment> vanilla(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("minecraft", name));
    }

    private Enchantments() {}
}
