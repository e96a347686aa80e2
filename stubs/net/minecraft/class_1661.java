// Stand-in: Minecraft PlayerInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    private final List<class_1799> main = new ArrayList<>();

    public boolean method_7394(class_1799 stack) {
        // Appends the whole stack while under 36 entries and never merges into existing stacks,
        // unlike Minecraft's inventory, which does.
        return main.size() < 36 && main.add(stack);
    }
}
