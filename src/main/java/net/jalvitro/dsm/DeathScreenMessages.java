/*
 * Fabric entry point that loads the message config once at mod start and logs its size. It also
 * owns the shared LOGGER that the config and mixin classes write to.
 */
package net.jalvitro.dsm;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeathScreenMessages implements ModInitializer {
    public static final String MOD_ID = "death-screen-messages";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Death Screen Messages mod initializing...");
        DeathMessageConfig.load();
        LOGGER.info("Death Screen Messages mod initialized with {} messages!", DeathMessageConfig.getMessages().size());
    }
}
