/*
 * Carries the set of matching block positions from the server back to the client, where handle
 * passes it to ChestHighlighterClient.applyServerScanResult. On the wire it is a count followed by
 * that many positions. encode writes them and decode reads them back in the same order.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class ChestScanResponseS2CPacket {
    private final Set<BlockPos> matches;

    public ChestScanResponseS2CPacket(Set<BlockPos> matches) {
        // Set.copyOf makes an unmodifiable copy, so later changes to the caller's set do not reach
        // this packet.
        this.matches = Set.copyOf(matches);
    }

    public static void encode(ChestScanResponseS2CPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.matches.size());
        for (BlockPos pos : packet.matches) {
            buf.m_130064_(pos);
        }
    }

    public static ChestScanResponseS2CPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        // At least 16 slots are reserved even for small counts. A zero or negative count reads no
        // positions and yields an empty set.
        Set<BlockPos> matches = new HashSet<>(Math.max(size, 16));
        for (int i = 0; i < size; i++) {
            matches.add(buf.m_130135_().m_7949_());
        }
        return new ChestScanResponseS2CPacket(matches);
    }

    public static void handle(ChestScanResponseS2CPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The nested supplier lets the client-only call run only when the dist is the client.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ChestHighlighterClient.applyServerScanResult(packet.matches)
        ));
        context.setPacketHandled(true);
    }
}
