/*
 * Checks through text commands that key P opens the colour screen and that typed values are
 * clamped or kept when saved.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ColorSettingsScreenTest extends GameTest {
    @Test
    void keyPOpensTheColoursAndSavesNumbersClampedButKeepsTheOldValueForText() throws Exception {
        String menu = run("key P", "tick 1", "render");
        assertTrue(menu.contains("EditBox at 204,143 size 44x18 focused: 26"), menu);
        assertTrue(menu.contains("EditBox at 316,179 size 44x18: 51"));

        // Sets highlight red to 300, fill red to -5 and fill blue to ab, each followed by a click
        // at x 410; 300 is saved as 255, -5 as 0, and ab leaves the old 51.
        run("key BACKSPACE", "key BACKSPACE", "type 300", "click 410 150",
                "click 210 185", "key BACKSPACE", "key BACKSPACE", "type -5",
                "click 320 185", "key BACKSPACE", "key BACKSPACE", "type ab", "click 410 185");
        assertEquals(255, ExampleMod.ClientConfig.highlightRed());
        assertEquals(0, ExampleMod.ClientConfig.fillRed());
        assertEquals(51, ExampleMod.ClientConfig.fillBlue());
        assertTrue(Files.readString(gameDir.resolve("config/seeker_items_in_box-client.toml")).contains("highlightRed = 255"));
        assertFalse(run("click 280 255", "render").contains("EditBox"));
    }
}
