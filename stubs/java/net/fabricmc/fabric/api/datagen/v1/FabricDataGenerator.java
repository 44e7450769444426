// Stand-in for Fabric API's FabricDataGenerator, empty.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
