// Stand-in: Minecraft ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
}
