// Minecraft stand-in.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Minecraft's enum also has an offhand slot.
     */
    MAINHAND, HEAD, CHEST, LEGS, FEET;

    public boolean isArmor() {
        return this != MAINHAND;
    }
}
