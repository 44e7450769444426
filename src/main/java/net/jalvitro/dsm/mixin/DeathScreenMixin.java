/*
 * Adds one randomly chosen config message as a text widget to the class_418 screen and keeps it
 * placed under the score line. The hook at the end of method_25426 picks the message once per
 * screen instance and builds a new class_7842 for it. The hook at the start of method_25394 moves
 * that widget before each draw. The @Unique fields carry the message and the widget between the
 * two hooks.
 */
package net.jalvitro.dsm.mixin;

import net.jalvitro.dsm.DeathMessageConfig;
import net.jalvitro.dsm.DeathScreenMessages;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_7842;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public abstract class DeathScreenMixin extends class_437 {
    
    @Unique
    private class_2561 deathScreenMessages$customMessage;
    
    @Unique
    private class_7842 deathScreenMessages$textWidget;
    
    @Unique
    private boolean deathScreenMessages$initialized = false;
    
    protected DeathScreenMixin(class_2561 title) {
        super(title);
    }
    
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void dsm$onInit(CallbackInfo ci) {
        // The flag keeps the same message when method_25426 runs again on this screen, though a
        // new widget is still built below.
        if (!this.deathScreenMessages$initialized) {
            String message = DeathMessageConfig.getRandomMessage();
            this.deathScreenMessages$customMessage = class_2561.method_43470(message);
            this.deathScreenMessages$initialized = true;
            
            DeathScreenMessages.LOGGER.info("Added death message: {}", message);
        }
        
        if (this.deathScreenMessages$customMessage != null) {
            int textWidth = this.field_22793.method_27525(this.deathScreenMessages$customMessage);
            this.deathScreenMessages$textWidget = new class_7842(
                0, 0, textWidth, this.field_22793.field_2000, this.deathScreenMessages$customMessage, this.field_22793
            );
            this.method_37063(this.deathScreenMessages$textWidget);
        }
    }
    
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void dsm$updatePosition(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (this.deathScreenMessages$textWidget != null && this.deathScreenMessages$customMessage != null) {
            // Recomputed on every call from field_22789, so the message follows any change to that
            // value; for example, 320 with a text width of 80 gives x = 160 - 40 = 120.
            int centerX = this.field_22789 / 2;
            int textWidth = this.field_22793.method_27525(this.deathScreenMessages$customMessage);
            // Centre the message just below the score line
            int scoreY = 100;
            // A fixed y of 115, whatever the screen's height.
            int messageY = scoreY + 15;
            
            this.deathScreenMessages$textWidget.method_48229(
                centerX - (textWidth / 2),
                messageY
            );
        }
    }
}
