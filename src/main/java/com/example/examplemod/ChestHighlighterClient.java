/*
 * Finds containers holding a chosen item and outlines them in the world on the client. Two key
 * mappings are registered on the mod bus by KeyRegistration and polled each client tick to open
 * the item and colour screens. Every configured interval, the tick handler sends a scan request
 * for the configured item around the player. When the server lacks the mod's channel, it clears
 * the highlights instead. highlightedChests is shared by ticking, the setters and rendering, which
 * draws an outline and a translucent fill at each position.
 */
package com.example.examplemod;

import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT)
public final class ChestHighlighterClient {
    private static final KeyMapping ITEM_MENU_KEY = new KeyMapping("key.seeker_items_in_box.item_menu", GLFW.GLFW_KEY_O, "key.categories.seeker_items_in_box");
    private static final KeyMapping COLOR_MENU_KEY = new KeyMapping("key.seeker_items_in_box.color_menu", GLFW.GLFW_KEY_P, "key.categories.seeker_items_in_box");
    // Corners of a block (bit 1: x, bit 2: y, bit 4: z) in the order that draws all six faces as one triangle strip
    private static final int[] BOX_STRIP = {6, 7, 4, 5, 1, 7, 3, 6, 2, 4, 0, 1, 2, 3};

    /**
     * Always replaced whole and never changed in place; an empty set makes rendering return at
     * once.
     */
    private static Set<BlockPos> highlightedChests = Set.of();
    private static int ticksSinceScan;

    private ChestHighlighterClient() {
    }

    public static ResourceLocation getCurrentTargetItemId() {
        return ResourceLocation.m_135820_(ExampleMod.ClientConfig.targetItemId());
    }

    /**
     * Drops the old item's boxes at once; ticksSinceScan is left alone, so the new item waits for
     * the next interval.
     */
    public static void setPersistentTargetItem(ResourceLocation itemId) {
        ExampleMod.ClientConfig.setTargetItemId(itemId.toString());
        highlightedChests = Set.of();
    }

    /**
     * Copies the matches, so later changes to the caller's set are not seen here.
     */
    public static void applyServerScanResult(Set<BlockPos> matches) {
        highlightedChests = Set.copyOf(matches);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Drains every press queued since the last tick; if both keys were pressed, the colour
        // screen is opened last and is the one left open.
        while (ITEM_MENU_KEY.m_90859_()) {
            mc.m_91152_(new ItemSelectScreen());
        }
        while (COLOR_MENU_KEY.m_90859_()) {
            mc.m_91152_(new ColorSettingsScreen());
        }

        // With no player the counter does not advance. With an interval of 20, the first 19
        // counted ticks return here and the 20th goes on to scan.
        if (mc.f_91074_ == null || ++ticksSinceScan < ExampleMod.ClientConfig.scanIntervalTicks()) {
            return;
        }
        // Reset before the outcome is known, so a refused scan also waits a full interval.
        ticksSinceScan = 0;
        ResourceLocation target = getCurrentTargetItemId();
        if (target != null && ModNetwork.isServerChannelAvailable(mc.m_91403_().m_104910_())) {
            ModNetwork.sendScanRequestToServer(target, mc.f_91074_.m_20183_(), ExampleMod.ClientConfig.scanRadius());
        } else {
            highlightedChests = Set.of();
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || highlightedChests.isEmpty()) {
            return;
        }
        Vec3 camera = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        // Maps the 0 to 255 config channels onto 0 to 1, e.g. 255 gives 1.0.
        float lineRed = ExampleMod.ClientConfig.highlightRed() / 255.0F;
        float lineGreen = ExampleMod.ClientConfig.highlightGreen() / 255.0F;
        float lineBlue = ExampleMod.ClientConfig.highlightBlue() / 255.0F;
        float fillRed = ExampleMod.ClientConfig.fillRed() / 255.0F;
        float fillGreen = ExampleMod.ClientConfig.fillGreen() / 255.0F;
        float fillBlue = ExampleMod.ClientConfig.fillBlue() / 255.0F;

        poseStack.m_85836_();
        // Makes positions camera-relative: with the camera at (0, 64, 0), block (3, 65, -2) is
        // drawn from (3, 1, -2).
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        for (BlockPos pos : highlightedChests) {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            LevelRenderer.m_109608_(poseStack, buffers.m_6299_(RenderType.m_110504_()), x, y, z, x + 1, y + 1, z + 1,
                    lineRed, lineGreen, lineBlue, 1.0F);
            buffers.m_109912_(RenderType.m_110504_());

            // A strip of its own for each box, so that no triangle joins two boxes
            VertexConsumer fill = buffers.m_6299_(RenderType.m_269166_());
            for (int corner : BOX_STRIP) {
                // Each bit adds one on its axis, so corner 6 (binary 110) gives (x, y+1, z+1); the
                // 14 vertices make 12 triangles, two per face.
                fill.m_252986_(matrix, x + (corner & 1), y + (corner >> 1 & 1), z + (corner >> 2 & 1))
                        .m_85950_(fillRed, fillGreen, fillBlue, 0.3F)
                        .m_5752_();
            }
            buffers.m_109912_(RenderType.m_269166_());
        }
        poseStack.m_85849_();
    }

    /**
     * On the mod bus, where key registration is posted, while the outer class uses the default
     * Forge bus.
     */
    @Mod.EventBusSubscriber(modid = ExampleMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class KeyRegistration {
        private KeyRegistration() {
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(ITEM_MENU_KEY);
            event.register(COLOR_MENU_KEY);
        }
    }
}
