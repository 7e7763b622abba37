// Minecraft stand-in.
package net.minecraft.core;

/**
 * A record here; Minecraft's Holder is an interface.
 */
public record Holder<T>(String name, T value) {

    @Override public String toString() { return name; }
}
