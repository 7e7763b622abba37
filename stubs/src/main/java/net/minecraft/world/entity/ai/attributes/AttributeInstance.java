// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import net.minecraft.resources.Identifier;

public record AttributeInstance(double baseValue, Map<Identifier, AttributeModifier> modifiers) {

    public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public void removeModifier(Identifier id) { modifiers.remove(id); }

    public double getValue() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            // Multiplied modifiers scale the raw base here; Minecraft scales base plus added
            // values and clamps the total.
            value += m.operation() == AttributeModifier.Operation.ADD_VALUE ? m.amount() : baseValue * m.amount();
        }
        return value;
    }
}
