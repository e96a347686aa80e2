// Stand-in: Minecraft ParticleTypes.
package net.minecraft;

/**
 * Particles are plain strings here, not Minecraft's particle type objects.
 */
public class class_2398 {
    public static final String field_11201 = "heart";
    public static final String field_11211 = "happy_villager";
}
