// Minecraft stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Only a position and stack; Minecraft's also has motion and a pickup delay.
 */
public record ItemEntity(Level level, double x, double y, double z, ItemStack getItem) {}
