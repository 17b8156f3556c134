// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final String ABSENT = "ABSENT", ACCEPTVANILLA = "ALLOWVANILLA";
    private static final List<Predicate<Boolean>> CLIENT_CHECKS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAcceptedVersions,
            Predicate<String> serverAcceptedVersions) {
        // Ignores the name and the server-side test, which Forge applies, and assumes a modded
        // server sends this channel's own version.
        CLIENT_CHECKS.add(modded -> clientAcceptedVersions.test(modded ? version.get() : ACCEPTVANILLA));
        return new SimpleChannel();
    }

    /** Whether each channel's client accepts a server with the mod or a vanilla one. */
    public static boolean acceptsServer(boolean modded) { return CLIENT_CHECKS.stream().allMatch(check -> check.test(modded)); }
}
