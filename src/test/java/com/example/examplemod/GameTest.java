/*
 * Base for the game tests: each test gets a new temporary game directory and a freshly started
 * client, and drives it with text commands.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test plays a new game of the stand-in, which loads the mod as Forge does, with a new config. */
abstract class GameTest {
    @TempDir
    Path gameDir;

    @BeforeEach
    void startGame() throws Exception {
        Main.start(gameDir);
    }

    static String run(String... commands) {
        String out = Stream.of(commands).map(Main::run).collect(Collectors.joining());
        // A command that could not be carried out fails the test and shows the output.
        assertFalse(out.contains("cannot read"), out);
        return out;
    }

    /** The lower corners, camera-relative, of the line boxes that a frame draws. */
    static Set<String> boxes() {
        // Takes the text between "box " and " to " on each outline line.
        return run("render").lines().filter(line -> line.contains("lines box "))
                .map(line -> line.substring(line.indexOf("box ") + 4, line.indexOf(" to "))).collect(Collectors.toSet());
    }
}
