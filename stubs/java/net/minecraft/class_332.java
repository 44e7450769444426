// Stand-in for Minecraft's DrawContext, empty.
package net.minecraft;

public class class_332 {
}
