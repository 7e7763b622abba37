// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.ArrayList;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    public int totalExperience;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory(new ArrayList<>());

    public Player(Level level) {
        super(level);
    }

    public FoodData getFoodData() { return foodData; }
    public Inventory getInventory() { return inventory; }
    /**
     * Only adds to the total; Minecraft also updates the level and progress.
     */
    public void giveExperiencePoints(int amount) { totalExperience += amount; }
}
