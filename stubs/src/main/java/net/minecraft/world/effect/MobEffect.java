// Stand-in for Minecraft.
package net.minecraft.world.effect;

public final class MobEffect {}
