/*
 * Presents a paged, searchable list of every registered item and, when a row is clicked, hands
 * that item to ChestHighlighterClient as the persistent target and closes itself. The constructor
 * reads the registry once into a sorted id list, with a display name and a lowercase search key
 * for each id. Searching rebuilds filteredItemIds from those, and refreshButtons maps the current
 * page slice onto eight fixed buttons and the pageItems array. Clicks and icon drawing both read
 * pageItems, so it must be refreshed whenever the page or the filter changes.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemSelectScreen extends Screen {
    /**
     * Also the number of button rows; itemButtons and pageItems are always indexed 0..7 by row.
     */
    private static final int PAGE_SIZE = 8;
    private static final int PANEL_WIDTH = 360;
    private static final int PANEL_HEIGHT = 250;

    private final List<ResourceLocation> allItemIds;
    private final List<ResourceLocation> filteredItemIds = new ArrayList<>();
    private final List<Button> itemButtons = new ArrayList<>();
    /**
     * Row i's item on the current page, or null when the filtered list runs out before that row;
     * both clicks and icon drawing read it.
     */
    private final ResourceLocation[] pageItems = new ResourceLocation[PAGE_SIZE];
    private final Map<ResourceLocation, String> itemDisplayNames = new HashMap<>();
    /**
     * Each key is the lowercased "id displayName", so a single substring test matches either the
     * id or the name.
     */
    private final Map<ResourceLocation, String> itemSearchKeys = new HashMap<>();

    private EditBox searchBox;
    private Button prevButton;
    private Button nextButton;
    private int page;

    public ItemSelectScreen() {
        super(Component.m_237113_("Chest ESP Item Selector"));
        // Sorted by the id's string form, so paging order is alphabetical by namespace, then path.
        this.allItemIds = ForgeRegistries.ITEMS.getKeys()
            .stream()
            .sorted(Comparator.comparing(ResourceLocation::toString))
            .toList();
        this.filteredItemIds.addAll(this.allItemIds);

        for (ResourceLocation id : this.allItemIds) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            // A missing registry value falls back to the id text as its name.
            String displayName = item != null ? new ItemStack(item).m_41786_().getString() : id.toString();
            this.itemDisplayNames.put(id, displayName);
            this.itemSearchKeys.put(id, (id + " " + displayName).toLowerCase(Locale.ROOT));
        }
    }

    @Override
    protected void m_7856_() {
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // On the first pass searchBox is still null; on later passes the old text carries over
        // into the new box.
        String search = this.searchBox == null ? "" : this.searchBox.m_94155_();
        this.searchBox = new EditBox(this.f_96547_, left + 10, top + 20, PANEL_WIDTH - 20, 20, Component.m_237113_("Search item id or name"));
        this.searchBox.m_94199_(128);
        this.searchBox.m_94144_(search);
        this.searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(this.searchBox);
        this.m_264313_(this.searchBox);

        // Buttons are rebuilt here, so the old list is cleared to keep exactly PAGE_SIZE entries
        // for refreshButtons to index.
        this.itemButtons.clear();
        for (int i = 0; i < PAGE_SIZE; i++) {
            // A per-iteration copy, since the lambda needs an effectively final row number.
            int index = i;
            Button button = Button.m_253074_(Component.m_237113_("-"), btn -> onItemClicked(index))
                .m_252794_(left + 10, top + 50 + i * 20)
                .m_253046_(PANEL_WIDTH - 20, 18)
                .m_253136_();
            this.itemButtons.add(button);
            this.m_142416_(button);
        }

        this.prevButton = this.m_142416_(Button.m_253074_(Component.m_237113_("< Prev"), btn -> {
            if (this.page > 0) {
                this.page--;
                refreshButtons();
            }
        }).m_252794_(left + 10, top + PANEL_HEIGHT - 28).m_253046_(80, 20).m_253136_());

        this.nextButton = this.m_142416_(Button.m_253074_(Component.m_237113_("Next >"), btn -> {
            // Index of the last page. For example, 17 matches give (17-1)/8 = 2, so pages 0..2;
            // with 0 matches, Java's truncating division gives 0.
            int maxPage = Math.max((this.filteredItemIds.size() - 1) / PAGE_SIZE, 0);
            if (this.page < maxPage) {
                this.page++;
                refreshButtons();
            }
        }).m_252794_(left + PANEL_WIDTH - 90, top + PANEL_HEIGHT - 28).m_253046_(80, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), btn -> {
            if (this.f_96541_ != null) {
                this.f_96541_.m_91152_(null);
            }
        }).m_252794_(left + PANEL_WIDTH / 2 - 50, top + PANEL_HEIGHT - 28).m_253046_(100, 20).m_253136_());

        // Must come after prevButton and nextButton exist, since refreshButtons writes to both.
        refreshButtons();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 6, 0xFFFFFF);

        ResourceLocation current = ChestHighlighterClient.getCurrentTargetItemId();
        String currentText = current == null ? "none" : "Current target: " + current;
        guiGraphics.m_280056_(this.f_96547_, currentText, left + 10, top + PANEL_HEIGHT - 44, 0xB0B0B0, false);
        guiGraphics.m_280056_(this.f_96547_, "O: Item menu  |  P: Color menu", left + 10, top + PANEL_HEIGHT - 56, 0xA0A0A0, false);

        // Drawn after the widgets so the icons land on top of the button rows.
        renderItemIcons(guiGraphics);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The search box gets first claim on the event; the screen handles it only if the box
        // returns false.
        if (this.searchBox != null && this.searchBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (this.searchBox != null && this.searchBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private void onSearchChanged(String value) {
        // Trimmed and lowercased with Locale.ROOT to match the form of itemSearchKeys; an empty
        // needle restores the full list.
        String needle = value.trim().toLowerCase(Locale.ROOT);
        this.filteredItemIds.clear();
        if (needle.isEmpty()) {
            this.filteredItemIds.addAll(this.allItemIds);
        } else {
            for (ResourceLocation id : this.allItemIds) {
                String key = this.itemSearchKeys.get(id);
                if (key != null && key.contains(needle)) {
                    this.filteredItemIds.add(id);
                }
            }
        }
        // Back to the first page, since the old page may lie past the end of a new, shorter list.
        this.page = 0;
        refreshButtons();
    }

    private void onItemClicked(int index) {
        ResourceLocation id = this.pageItems[index];
        // Rows past the end of the list have a null slot, so the click is ignored.
        if (id == null) {
            return;
        }
        ChestHighlighterClient.setPersistentTargetItem(id);
        if (this.f_96541_ != null) {
            // The same close call the Close button makes.
            this.f_96541_.m_91152_(null);
        }
    }

    private void refreshButtons() {
        // For example, page 2 starts at filtered index 16 and fills rows with items 16..23.
        int startIndex = this.page * PAGE_SIZE;
        for (int i = 0; i < PAGE_SIZE; i++) {
            int itemIndex = startIndex + i;
            Button button = this.itemButtons.get(i);
            if (itemIndex < this.filteredItemIds.size()) {
                ResourceLocation id = this.filteredItemIds.get(itemIndex);
                this.pageItems[i] = id;
                String displayName = this.itemDisplayNames.getOrDefault(id, id.toString());
                String label = id + " | " + displayName;
                // Shorten long labels so they fit inside the button
                if (label.length() > 58) {
                    // Cuts the label to 55 chars plus "...", so no label is longer than 58.
                    label = label.substring(0, 55) + "...";
                }
                button.m_93666_(Component.m_237113_(label));
                button.f_93624_ = true;
                button.f_93623_ = true;
            } else {
                // Rows past the end stay visible with a "-" label but get f_93623_ false, and
                // their slot is cleared so clicks and icons skip them.
                this.pageItems[i] = null;
                button.m_93666_(Component.m_237113_("-"));
                button.f_93624_ = true;
                button.f_93623_ = false;
            }
        }

        int maxPage = Math.max((this.filteredItemIds.size() - 1) / PAGE_SIZE, 0);
        // Prev and Next get f_93623_ only when a page exists in that direction, matching the
        // checks in their own handlers.
        this.prevButton.f_93623_ = this.page > 0;
        this.nextButton.f_93623_ = this.page < maxPage;
    }

    private void renderItemIcons(GuiGraphics guiGraphics) {
        if (this.f_96541_ == null) {
            return;
        }
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        for (int i = 0; i < PAGE_SIZE; i++) {
            ResourceLocation id = this.pageItems[i];
            if (id == null) {
                continue;
            }
            // Looked up every frame; an id with no registered item draws no icon.
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null) {
                continue;
            }
            int iconX = left + 12;
            // One pixel below the top of the row's button, which starts at top + 50 + i * 20.
            int iconY = top + 51 + i * 20;
            guiGraphics.m_280480_(new ItemStack(item), iconX, iconY);
        }
    }
}
