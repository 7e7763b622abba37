// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * A record here, so the duration never counts down; Minecraft's instance ticks it away.
 */
public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier,
        boolean isAmbient, boolean isVisible, boolean showIcon) {

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }
}
