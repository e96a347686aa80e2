// Stand-in: Minecraft EntityHitResult.
package net.minecraft;

public class class_3966 {
}
