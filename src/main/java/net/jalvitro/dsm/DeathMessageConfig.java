/*
 * Keeps a list of message strings in a pretty-printed JSON file in the Fabric config directory and
 * hands out one at random. load reads the file into the shared static configData. When the file is
 * missing or cannot be read or parsed, load installs the ten built-in messages and writes them to
 * disk. getMessages and getRandomMessage only read that shared state, so load must run first;
 * before it runs they see an empty list and the fixed fallback text.
 */
package net.jalvitro.dsm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.loader.api.FabricLoader;

public class DeathMessageConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(
        FabricLoader.getInstance().getConfigDir().toFile(), 
        "death-screen-messages.json"
    );
    
    private static final Random RANDOM = new Random();
    private static ConfigData configData;
    
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                configData = GSON.fromJson(reader, ConfigData.class);
                DeathScreenMessages.LOGGER.info("Loaded death messages from config file");
            } catch (IOException | JsonParseException e) {
                DeathScreenMessages.LOGGER.error("Failed to load config file", e);
                createDefaultConfig();
            }
        } else {
            createDefaultConfig();
        }
    }
    
    private static void createDefaultConfig() {
        configData = new ConfigData();
        configData.messages = getDefaultMessages();
        save();
        DeathScreenMessages.LOGGER.info("Created default config file");
    }
    
    private static void save() {
        // FileWriter truncates the file first; a write failure is only logged, and the in-memory
        // defaults stay in use.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(configData, writer);
        } catch (IOException e) {
            DeathScreenMessages.LOGGER.error("Failed to save config file", e);
        }
    }
    
    public static List<String> getMessages() {
        // Returns the stored list itself, not a copy.
        return configData != null ? configData.messages : new ArrayList<>();
    }
    
    public static String getRandomMessage() {
        List<String> messages = getMessages();
        if (messages.isEmpty()) {
            return "You died.";
        }
        // nextInt(size) yields 0 to size-1, so with the ten defaults any index from 0 to 9 can be
        // chosen.
        return messages.get(RANDOM.nextInt(messages.size()));
    }
    
    private static List<String> getDefaultMessages() {
        List<String> defaults = new ArrayList<>();
        defaults.add("Better luck next time!");
        defaults.add("Don't give up!");
        defaults.add("You'll get them next time!");
        defaults.add("Try a different strategy!");
        defaults.add("Death is just a minor setback.");
        defaults.add("Learn from your mistakes!");
        defaults.add("You can do better!");
        defaults.add("The journey continues...");
        defaults.add("Every death is a lesson.");
        defaults.add("Rise and try again!");
        return defaults;
    }
    
    private static class ConfigData {
        public List<String> messages = new ArrayList<>();
    }
}
