// Stand-in: Minecraft Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final String name;
    protected UUID uuid = UUID.randomUUID();
    public boolean alive = true;
    public boolean spectator;
    public double x, y, z;

    public class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public boolean method_5805() { return alive; }
    public boolean method_7325() { return spectator; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /**
     * This stub has no check for a silent entity and uses one fixed sound category. Minecraft's
     * Entity skips silent entities and uses the entity's own sound category.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15248, volume, pitch);
    }
}
