/*
 * Sets up the mod's single network channel and wraps its two messages. One is a client-to-server
 * scan request carrying an item id, a center position and a radius. The other is a
 * server-to-client response listing matching block positions. register must run before any send,
 * and the message ids it assigns depend on the order of its calls.
 */
package com.example.examplemod;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    // Both sides also accept a peer that lacks the channel or is vanilla
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "main"),
        () -> PROTOCOL_VERSION,
        version -> PROTOCOL_VERSION.equals(version) || NetworkRegistry.ABSENT.equals(version) || NetworkRegistry.ACCEPTVANILLA.equals(version),
        version -> PROTOCOL_VERSION.equals(version) || NetworkRegistry.ABSENT.equals(version) || NetworkRegistry.ACCEPTVANILLA.equals(version)
    );

    /**
     * Reset in register, so the request gets id 0 and the response id 1; both sides need the same
     * registration order to agree.
     */
    private static int packetId;

    private ModNetwork() {
    }

    public static void register() {
        packetId = 0;
        CHANNEL.registerMessage(
            packetId++,
            ChestScanRequestC2SPacket.class,
            ChestScanRequestC2SPacket::encode,
            ChestScanRequestC2SPacket::decode,
            ChestScanRequestC2SPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(
            packetId++,
            ChestScanResponseS2CPacket.class,
            ChestScanResponseS2CPacket::encode,
            ChestScanResponseS2CPacket::decode,
            ChestScanResponseS2CPacket::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendScanRequestToServer(ResourceLocation itemId, BlockPos center, int radius) {
        CHANNEL.sendToServer(new ChestScanRequestC2SPacket(itemId, center, radius));
    }

    public static void sendScanResponseToClient(ServerPlayer player, Set<BlockPos> matches) {
        // Addressed to this one player only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ChestScanResponseS2CPacket(matches));
    }

    /**
     * Because the version checks also accept an absent channel, a connection can open without the
     * peer having it; this reports whether the peer does.
     */
    public static boolean isServerChannelAvailable(Connection connection) {
        return CHANNEL.isRemotePresent(connection);
    }
}
