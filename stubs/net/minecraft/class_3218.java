// Stand-in: Minecraft ServerWorld.
package net.minecraft;

import java.nio.file.Path;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(Path saveFolder) {
        super(false);
        persistentStateManager = new class_26(saveFolder.resolve("data"));
    }

    public class_26 method_17983() { return persistentStateManager; }

    public int method_14199(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        show(count + " " + particle + " particles", x, y, z);
        // The game's spawnParticles returns how many players it reached, not count.
        return count;
    }
}
