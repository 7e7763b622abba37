// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {

    /**
     * Every entity starts from these defaults here; Minecraft sets bases per entity type.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder<>("attack_damage", new Attribute(1));
    public static final Holder<Attribute> ATTACK_SPEED = new Holder<>("attack_speed", new Attribute(4));
    public static final Holder<Attribute> ATTACK_KNOCKBACK = new Holder<>("attack_knockback", new Attribute(0));

    private Attributes() {}
}
