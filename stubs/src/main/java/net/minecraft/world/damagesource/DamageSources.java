// Minecraft stand-in.
package net.minecraft.world.damagesource;

public final class DamageSources {

    public DamageSource magic() { return new DamageSource(null); }
}
