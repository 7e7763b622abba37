// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record HolderGetter<T>() {

    /**
     * Never throws here and gives a null value; Minecraft throws for a missing key.
     */
    public Holder<T> getOrThrow(ResourceKey<T> key) { return new Holder<>(key.location().toString(), null); }
}
