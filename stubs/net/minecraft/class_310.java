// Stand-in: Minecraft MinecraftClient; tasks handed to it run at its next tick, as on its own thread.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }
    public void method_1507(class_437 screen) { field_1755 = screen; }
    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
