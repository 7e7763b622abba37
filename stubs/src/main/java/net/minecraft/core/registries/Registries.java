// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.Enchantment;

public final class Registries {

    /**
     * Typed as a key of Enchantment here; Minecraft's is a key of the enchantment registry.
     */
    public static final ResourceKey<Enchantment> ENCHANTMENT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "enchantment"));

    private Registries() {}
}
