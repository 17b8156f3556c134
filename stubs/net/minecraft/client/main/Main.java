// Stand-in for Minecraft's client start.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static Minecraft minecraft;
    private static ServerLevel level;

    /**
     * Reads commands from standard input and prints what they write, while Minecraft's Main parses
     * launch options and opens the game.
     */
    public static void main(String[] args) throws Exception {
        start(Path.of("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.print(run(line));
    }

    /** A new client: loads the mod as Forge does, its config in gameDir, and joins a server with the mod. */
    public static void start(Path gameDir) throws Exception {
        minecraft = new Minecraft();
        level = new ServerLevel();
        var modsToml = Main.class.getResource("/META-INF/mods.toml");
        String modId = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                classes.add(Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false,
                    Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) type.getConstructor().newInstance();
        }
        EventBus modBus = new EventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
        for (var config : ModLoadingContext.get().configs.entrySet()) {
            Path file = gameDir.resolve("config/" + modId + "-" + config.getValue().name().toLowerCase(Locale.ROOT) + ".toml");
            Files.createDirectories(file.getParent());
            config.getKey().load(file);
        }
        System.out.print(join(true));
    }

    /** Runs one command; returns what it writes. */
    public static String run(String line) {
        String[] words = line.trim().split("\\s+");
        Screen screen = minecraft.f_91080_;
        try {
            switch (words[0]) {
                case "chest", "barrel", "shulker" -> {
                    BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                    BaseContainerBlockEntity container = words[0].equals("chest") ? new ChestBlockEntity(pos)
                        : words[0].equals("barrel") ? new BarrelBlockEntity(pos) : new ShulkerBoxBlockEntity(pos);
                    for (int i = 4; i < words.length; i++) {
                        container.setItem(i - 4, new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(words[i]))));
                    }
                    level.setBlockEntity(container);
                }
                case "player" -> {
                    minecraft.f_91074_.setPos(new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
                    minecraft.connection.m_104910_().player.setPos(minecraft.f_91074_.position());
                }
                case "join" -> {
                    if (!words[1].matches("modded|vanilla")) throw new IllegalArgumentException();
                    return join(words[1].equals("modded"));
                }
                case "key" -> {
                    String name = words[1].toUpperCase(Locale.ROOT);
                    int key = name.matches("[A-Z]") ? name.charAt(0) : Map.of("ESCAPE", GLFW.GLFW_KEY_ESCAPE, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE).get(name);
                    if (screen != null) screen.m_7933_(key, 0, 0);
                    else minecraft.keyMappings.forEach(mapping -> mapping.click(key));
                }
                case "type" -> line.trim().substring(4).trim().chars().forEach(c -> screen.m_5534_((char) c, 0));
                case "resize" -> {
                    minecraft.width = Integer.parseInt(words[1]);
                    minecraft.height = Integer.parseInt(words[2]);
                    if (screen != null) screen.init(minecraft, minecraft.width, minecraft.height);
                }
                case "click" -> screen.m_6375_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        // START and END are posted back to back; in the game, the client's tick
                        // work runs between them.
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                }
                case "render" -> {
                    List<String> drawn = minecraft.m_91269_().m_110104_().drawn;
                    for (var stage : RenderLevelStageEvent.Stage.values()) {
                        // Every stage is posted in a row with a new PoseStack and a camera at the
                        // player's position, while Forge posts them as the level renderer draws a
                        // frame.
                        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(minecraft.f_91074_.position())));
                    }
                    if (screen != null) screen.m_88315_(new GuiGraphics(drawn), 0, 0, 0.0F);
                    String frame = "frame:\n" + drawn.stream().map(text -> "  " + text + "\n").reduce("", String::concat);
                    drawn.clear();
                    return frame;
                }
                case "" -> { }
                default -> throw new IllegalArgumentException();
            }
            return "";
        } catch (Exception e) {
            return "cannot read: " + line + "\n";
        }
    }

    /** Joins when every channel's client accepts the server. */
    private static String join(boolean modded) {
        if (!NetworkRegistry.acceptsServer(modded)) return "join refused\n";
        if (minecraft.f_91074_ == null) minecraft.f_91074_ = new LocalPlayer();
        Connection connection = new Connection(modded, level);
        connection.player.setPos(minecraft.f_91074_.position());
        minecraft.connection = new ClientPacketListener(connection);
        return "joined a " + (modded ? "modded" : "vanilla") + " server\n";
    }
}
