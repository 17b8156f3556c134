/*
 * Drives the client with text commands to check when scans are sent and what a frame draws for the
 * highlights.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;

class ChestHighlighterClientTest extends GameTest {
    @Test
    void asksEveryScanIntervalAroundThePlayerWithinTheScanRadiusButNotAServerWithoutTheChannel() {
        // After 19 ticks the scan interval has not yet run, so the chest at x 20 is not shown yet.
        run("chest 20 64 0 diamond", "chest -25 64 0 diamond", "chest 60 64 0 diamond", "tick 19");
        assertFalse(boxes().contains("20.00 0.00 0.00"));
        run("tick 1");
        assertEquals(Set.of("20.00 0.00 0.00"), boxes());
        // From x 40, the chests at 20 and 60 are in range and appear camera-relative at -20 and
        // 20; the one at -25 does not.
        run("player 40 64 0", "tick 20");
        assertEquals(Set.of("-20.00 0.00 0.00", "20.00 0.00 0.00"), boxes());
        // A vanilla server lacks the channel, so the next scan clears the highlights instead of
        // asking.
        run("join vanilla", "tick 20");
        assertEquals(Set.of(), boxes());
    }

    @Test
    void drawsALineBoxAndAFilledBoxAtEachHighlightedChestInTheSavedColours() {
        ExampleMod.ClientConfig.setHighlightColor(255, 0, 0);
        ExampleMod.ClientConfig.setFillColor(0, 0, 255);
        ChestHighlighterClient.applyServerScanResult(Set.of(new BlockPos(3, 65, -2), new BlockPos(-1, 64, 0)));
        String frame = run("render");

        // With the camera at (0, 64, 0), block (3, 65, -2) spans 3 1 -2 to 4 2 -1.
        assertEquals(Set.of("lines box 3.00 1.00 -2.00 to 4.00 2.00 -1.00 colour 255 0 0 alpha 1.00",
                "lines box -1.00 0.00 0.00 to 0.00 1.00 1.00 colour 255 0 0 alpha 1.00"),
                frame.lines().filter(line -> line.contains("lines")).map(String::trim).collect(Collectors.toSet()));
        // 14 strip vertices for each of the two boxes gives 28.
        assertEquals(28, frame.lines().filter(line -> line.endsWith(" colour 0 0 255 alpha 0.30")).count());
        // Only the first box has an x of 3 or 4, and all eight of its corners appear.
        assertEquals(Set.of("3 1 -2", "4 1 -2", "3 2 -2", "4 2 -2", "3 1 -1", "4 1 -1", "3 2 -1", "4 2 -1"),
                frame.lines().filter(line -> line.matches(" *debug_filled_box vertex [34].*"))
                        .map(line -> line.replaceAll(".*vertex |\\.00| colour.*", "")).collect(Collectors.toSet()));
    }
}
