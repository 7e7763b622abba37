// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** 数据注册表：原版条目内置，其余须有数据包文件 data/<ns>/<folder>/<path>.json。 */
public record HolderGetter<T>(String folder) {

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        Identifier id = key.location();
        if (!id.getNamespace().equals("minecraft") && getClass()
                .getResource("/data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json") == null) {
            throw new IllegalStateException("no " + folder + " " + id);
        }
        return new Holder<>(id.toString(), null);
    }
}
