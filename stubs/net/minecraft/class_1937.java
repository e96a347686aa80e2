// Stand-in: Minecraft World.
package net.minecraft;

import java.util.*;

public class class_1937 {
    private final boolean isClient;
    public final List<String> shown = new ArrayList<>();

    public class_1937(boolean isClient) { this.isClient = isClient; }

    public boolean method_8608() { return isClient; }

    /**
     * Logs the sound and position instead of playing it, and ignores the other arguments.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        show("sound " + sound.id(), x, y, z);
    }

    protected void show(String what, double x, double y, double z) {
        String line = what + " at " + x + " " + y + " " + z;
        shown.add(line);
        System.out.println(line);
    }
}
