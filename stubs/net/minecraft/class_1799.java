// Stand-in: Minecraft ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("Air", null), 0);
    private final class_1792 item;
    public int count;
    public class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    /**
     * Only the count decides emptiness here, while Minecraft also treats air as empty.
     */
    public boolean method_7960() { return count <= 0; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    public class_2487 method_7969() { return nbt; }
}
