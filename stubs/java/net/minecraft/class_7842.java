// Stand-in for Minecraft's TextWidget.
package net.minecraft;

public class class_7842 {
    private final class_2561 message;
    private int x;
    private int y;

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        // Drops width, height and renderer, unlike Minecraft's TextWidget.
        this.message = message;
        method_48229(x, y);
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return message.string() + " at " + x + "," + y;
    }
}
