/*
 * Carries a client's request to find storage blocks holding one item near a point, and answers it
 * on the server. The client builds it from an item id, a center and a radius. encode and decode
 * move those three values, and handle queues the lookup, calls ChestScanUtil.findMatchingChests
 * and replies through ModNetwork.sendScanResponseToClient. Every path that has a sender sends a
 * reply, which is empty when the item cannot be resolved.
 */
package com.example.examplemod;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ChestScanRequestC2SPacket {
    /**
     * Kept as text so the private constructor can take the raw string read off the wire; it is
     * parsed only later, inside handle.
     */
    private final String itemId;
    private final BlockPos center;
    private final int radius;

    public ChestScanRequestC2SPacket(ResourceLocation itemId, BlockPos center, int radius) {
        this(itemId.toString(), center, radius);
    }

    private ChestScanRequestC2SPacket(String itemId, BlockPos center, int radius) {
        this.itemId = itemId;
        this.center = center;
        this.radius = radius;
    }

    /**
     * Writes the item id, center and radius in this order; decode must read them back in exactly
     * the same order and types.
     */
    public static void encode(ChestScanRequestC2SPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.itemId);
        buf.m_130064_(packet.center);
        buf.writeInt(packet.radius);
    }

    public static ChestScanRequestC2SPacket decode(FriendlyByteBuf buf) {
        String itemId = buf.m_130277_();
        BlockPos center = buf.m_130135_();
        int radius = buf.readInt();
        return new ChestScanRequestC2SPacket(itemId, center, radius);
    }

    public static void handle(ChestScanRequestC2SPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The lookup and reply run as queued work through enqueueWork, not directly in the packet
        // handler.
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // With no sending player there is no one to answer, so nothing is sent.
            if (sender == null) {
                return;
            }

            ResourceLocation id = ResourceLocation.m_135820_(packet.itemId);
            // A string that does not parse still gets an empty reply, so the client receives a
            // response in this case too.
            if (id == null) {
                ModNetwork.sendScanResponseToClient(sender, Collections.emptySet());
                return;
            }

            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null || item == Items.f_41852_) {
                ModNetwork.sendScanResponseToClient(sender, Collections.emptySet());
                return;
            }

            ServerLevel level = sender.m_284548_();
            int safeRadius = Mth.m_14045_(packet.radius, 4, 64);
            // Only trust the client's center if it is close to the player's actual position
            BlockPos safeCenter = sender.m_20183_();
            // m_123331_ is the same measure ChestScanUtil compares with radius * radius, so 64
            // here is on that squared scale. A requested center beyond it is replaced by the
            // sender's own position from m_20183_.
            if (packet.center.m_123331_(safeCenter) <= 64) {
                safeCenter = packet.center;
            }

            Set<BlockPos> matches = ChestScanUtil.findMatchingChests(level, safeCenter, safeRadius, item);
            ModNetwork.sendScanResponseToClient(sender, matches);
        });
        // Marks the packet handled right away; the queued work runs afterwards.
        context.setPacketHandled(true);
    }
}
