// Stand-in for Minecraft's client start.
package net.minecraft.client.main;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        if (Boolean.getBoolean("fabric-api.datagen")) {
            loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
                .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(new FabricDataGenerator()));
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        new MinecraftServer().method_3735();
        class_418 screen = new class_418();
        // Unlike Minecraft's client, each argument is read as a width, and the death screen's
        // children are printed after each resize.
        for (String width : args) {
            screen.method_25423(Integer.parseInt(width));
            screen.method_25394(new class_332(), 0, 0, 0);
            System.out.println(screen.method_25396());
        }
    }
}
