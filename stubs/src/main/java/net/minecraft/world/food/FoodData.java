// Stand-in for Minecraft's FoodData (see stubs/README.md): plain, not the game.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    /**
     * Saturation is ignored here; the game adds it too.
     */
    public void m_38707_(int food, float saturation) {
        foodLevel = Math.min(20, foodLevel + food);
    }

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
