// Stand-in: Minecraft FoodComponent.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.List;

public record class_4174(int hunger, float saturationModifier, boolean alwaysEdible, List<Pair<class_1293, Float>> effects) {
    public int method_19230() { return hunger; }
    public float method_19231() { return saturationModifier; }
    public boolean method_19233() { return alwaysEdible; }
    public List<Pair<class_1293, Float>> method_19235() { return effects; }
}
