// Stand-in for the game and Forge's loader as host (see stubs/README.md): plain, not the game.
package net.minecraftforge.fml;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class StandInHost {
    private static final List<String> HOST_PACKAGES = List.of("com/mojang/", "net/minecraft/", "net/minecraftforge/");
    /**
     * Only these four registries get a RegisterEvent, in this order; Forge fires one for every
     * registry.
     */
    private static final List<IForgeRegistry<?>> REGISTRIES =
            List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.PARTICLE_TYPES);
    /**
     * Only these three tabs are built; Forge posts the contents event for every creative tab.
     */
    private static final List<ResourceKey<CreativeModeTab>> TABS =
            List.of(CreativeModeTabs.f_256869_, CreativeModeTabs.f_256968_, CreativeModeTabs.f_256791_);

    /** What each creative tab holds, as the mods put it. */
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();
    private static List<ResourceLocation> dimensions;

    /** Loads the mod (once per JVM), then makes a fresh server and client, as a single-player game. */
    public static synchronized MinecraftServer start() {
        if (dimensions == null) {
            dimensions = load();
        }
        MinecraftServer server = new MinecraftServer(dimensions);
        new Minecraft(server);
        return server;
    }

    /** A new server over the same saved data. */
    public static MinecraftServer restart(MinecraftServer server) {
        MinecraftServer next = new MinecraftServer(server);
        new Minecraft(next);
        return next;
    }

    private static List<ResourceLocation> load() {
        try {
            Path root = Path.of(StandInHost.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    if (HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                        classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, StandInHost.class.getClassLoader()));
                    }
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // modid is not read. Every annotated class whose dists include the current one is
                // registered, where Forge registers a class only for the mod whose id it names.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            for (IForgeRegistry<?> registry : REGISTRIES) {
                modBus.post(new RegisterEvent(registry));
            }
            modBus.post(new RegisterKeyMappingsEvent());
            modBus.post(new RegisterParticleProvidersEvent());
            for (ResourceKey<CreativeModeTab> tab : TABS) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                modBus.post(event);
                creativeTabs.put(tab, event.getEntries());
            }
            // one level per data/<modid>/dimension/<name>.json
            List<ResourceLocation> found = new ArrayList<>();
            Path data = root.resolve("data");
            if (Files.isDirectory(data)) {
                // Only dimension files under data/ in the mod's root become levels, sorted by
                // path, and files nested below dimension/ are not reached. The game also has its
                // own overworld, nether and end.
                try (Stream<Path> files = Files.walk(data, 3)) {
                    files.filter(f -> f.getParent().getFileName().toString().equals("dimension") && f.toString().endsWith(".json"))
                            .sorted()
                            .forEach(f -> found.add(new ResourceLocation(data.relativize(f).getName(0).toString(),
                                    f.getFileName().toString().replace(".json", ""))));
                }
            }
            return found;
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Can't load the mod", e);
        }
    }

    /** The JSON resource at that path on the classpath, or null. */
    public static JsonObject json(String path) {
        try (InputStream in = StandInHost.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts, one player joins, N ticks (args[0], default 100) at 20 a second. */
    public static void main(String[] args) throws InterruptedException {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        MinecraftServer server = start();
        for (IForgeRegistry<?> registry : REGISTRIES) {
            System.out.println("Registered: " + registry.getKeys());
        }
        System.out.println("Key mappings: " + Minecraft.keyMappings);
        for (ServerLevel level : server.m_129785_()) {
            System.out.println("Level: " + level.m_46472_().m_135782_());
        }
        ServerPlayer player = server.m_6846_().join("Player");
        System.out.println(player + " joined " + player.m_9236_().m_46472_().m_135782_());
        Minecraft client = Minecraft.m_91087_();
        int shown = 0;
        // Server and client tick in turn on this one thread, where the game runs the integrated
        // server on its own thread. Each tick also sleeps a full 50 ms after its work, so a run
        // goes slower than 20 ticks a second; the game's loop counts the work time into the 50 ms.
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            client.tick();
            while (shown < player.messages.size()) {
                System.out.println("[" + player + "] " + player.messages.get(shown++).getString());
            }
            Thread.sleep(50);
        }
        System.out.println("Ran " + ticks + " ticks.");
    }
}
