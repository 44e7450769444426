// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789;
    protected class_327 field_22793 = new class_327();
    private final List<Object> children = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<Object> method_25396() {
        return children;
    }

    // Opens or resizes the screen.
    public void method_25423(int width) {
        // Only the width is set, whereas Minecraft's Screen also takes a client and a height.
        field_22789 = width;
        children.clear();
        method_25426();
    }
}
