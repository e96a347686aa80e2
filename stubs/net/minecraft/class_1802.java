// Stand-in: Minecraft Items.
package net.minecraft;

import java.util.List;

public class class_1802 {
    public static final class_1792 field_8103 = new class_1792("Milk Bucket", null);
    public static final class_1792 field_8208 = stew("Mushroom Stew", 6, false);
    public static final class_1792 field_8308 = stew("Rabbit Stew", 10, false);
    public static final class_1792 field_8515 = stew("Beetroot Soup", 6, false);
    public static final class_1792 field_8766 = stew("Suspicious Stew", 6, true);
    public static final class_1792 field_8428 = new class_1792("Bowl", null);
    public static final class_1792 field_8550 = new class_1792("Bucket", null);

    private static class_1792 stew(String name, int hunger, boolean alwaysEdible) {
        return new class_1792(name, new class_4174(hunger, 0.6f, alwaysEdible, List.of()));
    }
}
