// Stand-in: Minecraft HungerManager.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;
    public float saturationLevel = 5;

    public int method_7586() { return foodLevel; }
    public boolean method_7587() { return foodLevel < 20; }

    public void method_7585(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2, foodLevel);
    }
}
