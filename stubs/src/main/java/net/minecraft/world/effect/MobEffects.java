// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Only eight effects exist here; Minecraft defines many more.
 */
public final class MobEffects {

    public static final Holder<MobEffect> POISON = effect("poison");
    public static final Holder<MobEffect> WITHER = effect("wither");
    public static final Holder<MobEffect> SLOWNESS = effect("slowness");
    public static final Holder<MobEffect> WEAKNESS = effect("weakness");
    public static final Holder<MobEffect> NAUSEA = effect("nausea");
    public static final Holder<MobEffect> BLINDNESS = effect("blindness");
    public static final Holder<MobEffect> HUNGER = effect("hunger");
    public static final Holder<MobEffect> MINING_FATIGUE = effect("mining_fatigue");

    private static Holder<MobEffect> effect(String name) {
        return new Holder<>(name, new MobEffect());
    }

    private MobEffects() {}
}
