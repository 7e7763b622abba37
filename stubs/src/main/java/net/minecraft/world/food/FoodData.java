// Stand-in for Minecraft.
package net.minecraft.world.food;

/** 饱食度 0..20；饱和度不超过饱食度。 */
public final class FoodData {

    private int foodLevel = 20;
    private float saturation = 5;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = Math.min(foodLevel, 20);
        setSaturation(saturation);
    }

    public float getSaturationLevel() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = Math.min(saturation, foodLevel);
    }

    public void eat(int food, float saturationModifier) {
        setFoodLevel(foodLevel + food);
        setSaturation(saturation + food * saturationModifier * 2);
    }
}
