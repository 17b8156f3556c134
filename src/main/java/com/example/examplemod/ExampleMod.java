/*
 * Entry point of the mod. Its constructor registers networking through ModNetwork.register on
 * every side, and on the client also registers ClientConfig. ClientConfig builds a config spec
 * under the chest_esp section. It holds the target item id, scan radius, scan interval and the
 * line and fill colors, and exposes static getters and setters over them. The color setters bound
 * each part to 0–255 before storing it.
 */
package com.example.examplemod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(ExampleMod.MODID)
public class ExampleMod
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "seeker_items_in_box";

    public ExampleMod() {
        // Called before the dist check, so it runs on server and client alike.
        ModNetwork.register();

        // On any other dist this registration is skipped.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        }
    }

    public static final class ClientConfig {
        public static final ForgeConfigSpec SPEC;

        private static final ForgeConfigSpec.ConfigValue<String> TARGET_ITEM_ID;
        private static final ForgeConfigSpec.IntValue SCAN_RADIUS;
        private static final ForgeConfigSpec.IntValue SCAN_INTERVAL_TICKS;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_RED;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_GREEN;
        private static final ForgeConfigSpec.IntValue HIGHLIGHT_BLUE;
        private static final ForgeConfigSpec.IntValue FILL_RED;
        private static final ForgeConfigSpec.IntValue FILL_GREEN;
        private static final ForgeConfigSpec.IntValue FILL_BLUE;

        static {
            ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

            // push and pop bracket every entry, so all keys sit under chest_esp; an entry defined
            // after pop would land outside it.
            builder.push("chest_esp");
            TARGET_ITEM_ID = builder
                    .comment("Target item ID for chest highlighting", "Example: minecraft:diamond")
                    .define("targetItemId", "minecraft:diamond");
            // The spec limits the radius to 16..32 blocks, with 24 as the default.
            SCAN_RADIUS = builder
                    .comment("Chest scan radius in blocks")
                    .defineInRange("scanRadius", 24, 16, 32);
            // At 20 ticks per second, the default of 20 is one rescan per second, and the allowed
            // range runs from a quarter second to ten seconds.
            SCAN_INTERVAL_TICKS = builder
                    .comment("How often to rescan chests (in ticks)")
                    .defineInRange("scanIntervalTicks", 20, 5, 200);

            // The line and fill colors share the same defaults of 26, 255 and 51.
            HIGHLIGHT_RED = builder
                    .comment("ESP highlight color red component (0-255)")
                    .defineInRange("highlightRed", 26, 0, 255);

            HIGHLIGHT_GREEN = builder
                    .comment("ESP highlight color green component (0-255)")
                    .defineInRange("highlightGreen", 255, 0, 255);

            HIGHLIGHT_BLUE = builder
                    .comment("ESP highlight color blue component (0-255)")
                    .defineInRange("highlightBlue", 51, 0, 255);

            FILL_RED = builder
                    .comment("ESP fill color red component (0-255)")
                    .defineInRange("fillRed", 26, 0, 255);

            FILL_GREEN = builder
                    .comment("ESP fill color green component (0-255)")
                    .defineInRange("fillGreen", 255, 0, 255);

            FILL_BLUE = builder
                    .comment("ESP fill color blue component (0-255)")
                    .defineInRange("fillBlue", 51, 0, 255);
            builder.pop();

            SPEC = builder.build();
        }

        private ClientConfig() {
        }

        public static String targetItemId() {
            // Each getter reads the current config value on every call, so changes made through
            // the setters or the screen show up at once.
            return TARGET_ITEM_ID.get();
        }

        public static int scanRadius() {
            return SCAN_RADIUS.get();
        }

        public static int scanIntervalTicks() {
            return SCAN_INTERVAL_TICKS.get();
        }

        public static int highlightRed() {
            return HIGHLIGHT_RED.get();
        }

        public static int highlightGreen() {
            return HIGHLIGHT_GREEN.get();
        }

        public static int highlightBlue() {
            return HIGHLIGHT_BLUE.get();
        }

        public static int fillRed() {
            return FILL_RED.get();
        }

        public static int fillGreen() {
            return FILL_GREEN.get();
        }

        public static int fillBlue() {
            return FILL_BLUE.get();
        }

        public static void setTargetItemId(String itemId) {
            // The id is stored as given, without validation.
            TARGET_ITEM_ID.set(itemId);
        }

        public static void setHighlightColor(int red, int green, int blue) {
            // Each part is bounded before it is set, so callers other than the screen cannot store
            // values outside 0–255. For example, setHighlightColor(300, -4, 51) stores 255, 0 and
            // 51.
            HIGHLIGHT_RED.set(clampColor(red));
            HIGHLIGHT_GREEN.set(clampColor(green));
            HIGHLIGHT_BLUE.set(clampColor(blue));
        }

        public static void setFillColor(int red, int green, int blue) {
            FILL_RED.set(clampColor(red));
            FILL_GREEN.set(clampColor(green));
            FILL_BLUE.set(clampColor(blue));
        }

        /**
         * Uses the same bounds as ColorSettingsScreen.parseColor, matching the 0..255 ranges
         * declared in the spec.
         */
        private static int clampColor(int value) {
            if (value < 0) {
                return 0;
            }
            return Math.min(value, 255);
        }
    }
}
