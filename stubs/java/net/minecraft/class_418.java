// Stand-in for Minecraft's DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {
    public class_418() {
        super(class_2561.method_43470("You Died!"));
    }

    /**
     * Adds no buttons, unlike Minecraft's DeathScreen.
     */
    @Override
    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
