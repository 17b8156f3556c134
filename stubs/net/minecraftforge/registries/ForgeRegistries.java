// Stand-in for Forge's ForgeRegistries: air and some vanilla items; an unknown id gives air.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    public static final Registry ITEMS = new Registry();

    public static class Registry {
        private final Map<ResourceLocation, Item> items = new HashMap<>(Map.of(ResourceLocation.m_135820_("air"), Items.f_41852_));

        /**
         * Sixteen ids in all, counting air; Forge's item registry holds every registered item.
         */
        private Registry() {
            for (String path : List.of("apple", "bread", "coal", "cobblestone", "diamond", "emerald", "ender_pearl", "gold_ingot",
                    "iron_ingot", "lapis_lazuli", "netherite_ingot", "oak_planks", "redstone", "stick", "torch")) {
                items.put(ResourceLocation.m_135820_(path), new Item(path));
            }
        }

        public Item getValue(ResourceLocation id) { return items.getOrDefault(id, Items.f_41852_); }
        /**
         * This stub returns the live key set, which callers can change; Forge's is unmodifiable.
         */
        public Set<ResourceLocation> getKeys() { return items.keySet(); }
    }
}
