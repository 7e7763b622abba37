// Minecraft stand-in.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {

    /**
     * Accepts any text, without the checks Minecraft applies.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    @Override public String toString() { return getNamespace + ":" + getPath; }
}
