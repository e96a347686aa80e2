// Stand-in: Minecraft Item.
package net.minecraft;

public class class_1792 {
    private final String name;
    private final class_4174 food;

    public class_1792(String name, class_4174 food) {
        this.name = name;
        this.food = food;
    }

    public boolean method_19263() { return food != null; }
    public class_4174 method_19264() { return food; }
    /**
     * Returns the plain name as literal text, where Minecraft gives translatable text.
     */
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(name); }
}
