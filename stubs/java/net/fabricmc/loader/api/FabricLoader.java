// Stand-in for Fabric Loader: reads fabric.mod.json, applies its mixins, makes its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.loader.impl.StubMixinService;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final ModMetadata metadata;

    private record ModMetadata(Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    private FabricLoader() {
        metadata = new Gson().fromJson(new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json")), ModMetadata.class);
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        metadata.mixins().forEach(Mixins::addConfiguration);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                String dotted = name.replace('/', '.');
                return name.startsWith("net/minecraft/") ? StubMixinService.transformer.transformClassBytes(dotted, dotted, bytes) : null;
            }
        });
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (String className : metadata.entrypoints().getOrDefault(key, List.of())) {
                // Each call builds new instances through a public no-argument constructor, whereas
                // Fabric Loader creates each entrypoint once and hands back the same instance.
                entrypoints.add(type.cast(Class.forName(className).getConstructor().newInstance()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }
}
