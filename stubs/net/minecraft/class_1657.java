// Stand-in: Minecraft PlayerEntity.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_1657 extends class_1297 {
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();
    private final class_5819 random = new class_5819();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_1293> effects = new ArrayList<>();
    public final List<class_1799> dropped = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public class_1268 swungHand;
    public boolean creative;

    public class_1657(class_1937 world, String name) {
        super(world, name);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_1702 method_7344() { return hungerManager; }
    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) { swungHand = hand; }
    public boolean method_7337() { return creative; }
    public class_1661 method_31548() { return inventory; }
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
    public class_5819 method_6051() { return random; }
    /**
     * Appends every effect; the game's addStatusEffect merges a repeat of one effect type into the
     * existing one.
     */
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public void method_6012() { effects.clear(); }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
        System.out.println("[to " + method_5477().getString() + "] " + message.getString());
    }
}
