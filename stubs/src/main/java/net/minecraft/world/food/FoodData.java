// Minecraft stand-in.
package net.minecraft.world.food;

public final class FoodData {

    private int foodLevel = 20;
    private float saturation = 5;

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public float getSaturationLevel() { return saturation; }
    /**
     * Capped at the food level here; Minecraft's setSaturation stores the value as given.
     */
    public void setSaturation(float saturation) { this.saturation = Math.min(saturation, foodLevel); }

    public void eat(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        setSaturation(saturation + food * saturationModifier * 2);
    }
}
