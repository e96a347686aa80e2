// Stand-in: Minecraft Screen.
package net.minecraft;

public class class_437 {
}
