/*
 * Tests the mod through the stub loader against one shared config file. Start-up writes a default
 * file of ten messages. An empty or message-less config yields "You died.", while a malformed or
 * unreadable one falls back to the ten defaults. A death screen keeps the message it first showed
 * and recentres it on resize, and the datagen entrypoint is registered.
 */
package net.jalvitro.dsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;
import net.minecraft.class_418;

import org.junit.jupiter.api.Test;

class DeathScreenMessagesTest {
    private final FabricLoader loader = FabricLoader.getInstance();
    private final Path file = loader.getConfigDir().resolve("death-screen-messages.json");

    /**
     * Writing and then reloading makes the next assertion see exactly this text.
     */
    private void load(String json) throws Exception {
        Files.writeString(file, json);
        DeathMessageConfig.load();
    }

    @Test
    void startUpWritesTheDefaults() throws Exception {
        Files.deleteIfExists(file);
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        assertTrue(Files.exists(file));
        DeathMessageConfig.load();
        assertEquals(10, DeathMessageConfig.getMessages().size());
    }

    @Test
    void emptyOrUnreadableConfig() throws Exception {
        load("");
        assertEquals("You died.", DeathMessageConfig.getRandomMessage());
        load("{\"messages\": []}");
        assertEquals("You died.", DeathMessageConfig.getRandomMessage());
        load("{");
        assertEquals(10, DeathMessageConfig.getMessages().size());
        Files.delete(file);
        // A directory at the file's path makes reading fail, and it is removed again so later
        // writes succeed.
        Files.createDirectory(file);
        DeathMessageConfig.load();
        Files.delete(file);
        assertEquals(10, DeathMessageConfig.getMessages().size());
    }

    @Test
    void deathScreenKeepsItsMessageCentred() throws Exception {
        load("{\"messages\": [\"Keep going\"]}");
        var screen = new class_418();
        screen.method_25423(320);
        // This is loaded after the screen opened, yet the resize must still show the first
        // message.
        load("{\"messages\": [\"Other\"]}");
        screen.method_25423(200);
        screen.method_25394(new class_332(), 0, 0, 0);
        // The stub renderer makes "Keep going" 10 × 6 = 60 pixels wide, so centring on 200 gives x
        // = (200 − 60) / 2 = 70.
        assertEquals("[Keep going at 70,115]", screen.method_25396().toString());
    }

    @Test
    void dataGeneratorIsRegistered() {
        var entrypoints = loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        assertEquals(DeathScreenMessagesDataGenerator.class, entrypoints.get(0).getClass());
    }
}
