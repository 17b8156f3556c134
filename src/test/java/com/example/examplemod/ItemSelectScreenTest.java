/*
 * Checks through text commands that key O opens an item picker with paged, sorted rows, a search
 * field and a selection that is saved.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemSelectScreenTest extends GameTest {
    @Test
    void keyOOpensTheSortedPagesThatTypingFiltersAndAClickPicksFrom() {
        // Rows are 20 pixels apart from y 105 to 245, eight to a page, in id order.
        String first = run("key O", "tick 1", "render");
        assertTrue(first.contains("Button at 150,105 size 340x18: minecraft:air | Air"), first);
        assertTrue(first.contains("Button at 150,245 size 340x18: minecraft:ender_pearl | Ender Pearl"));
        assertTrue(first.contains("item icon at 152,246: Ender Pearl"));

        // Two Next clicks reach the last page, where Next is inactive.
        String last = run("click 420 280", "click 420 280", "render");
        assertTrue(last.contains("Button at 150,105 size 340x18: minecraft:gold_ingot | Gold Ingot"), last);
        assertTrue(last.contains("Button at 150,245 size 340x18: minecraft:torch | Torch"));
        assertTrue(last.contains("inactive: Next >"));
        assertTrue(run("click 160 280", "click 160 280", "render").contains("150,105 size 340x18: minecraft:air"));

        // Typing after a page change still shows the match in the top row; unused rows show an
        // inactive dash.
        String found = run("click 420 280", "click 160 80", "type ender pearl", "render");
        assertTrue(found.contains("Button at 150,105 size 340x18: minecraft:ender_pearl | Ender Pearl"), found);
        assertTrue(found.contains("Button at 150,125 size 340x18 inactive: -"));

        // Re-init keeps the text and recentres the field: (800 - 340) / 2 = 230, against 150 at
        // width 640.
        String resized = run("resize 800 450", "render");
        assertTrue(resized.contains("EditBox at 230,120 size 340x20 focused: ender pearl"), resized);
        run("click 240 155");
        assertEquals("minecraft:ender_pearl", ExampleMod.ClientConfig.targetItemId());
        assertFalse(run("render").contains("Button"));
        assertFalse(run("key O", "tick 1", "click 360 330", "render").contains("Button"));
    }
}
