// Stand-in: Minecraft NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 implements class_2520 {
    private final HashMap<String, Object> values = new HashMap<>();

    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        // Only types 9 and 10 can answer true; the game's contains also checks other tag types,
        // such as 8 for strings.
        return type == 9 ? value instanceof class_2499 : type == 10 && value instanceof class_2487;
    }

    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 list ? list : new class_2499(); }
    public long method_10537(String key) { return values.get(key) instanceof Long value ? value : 0; }
    public void method_10544(String key, long value) { values.put(key, value); }
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public void method_10569(String key, int value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String value ? value : ""; }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10566(String key, class_2520 element) { values.put(key, element); }
}
