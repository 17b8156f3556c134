// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    /**
     * The supplier is read here at once; Forge reads it only when a packet is sent.
     */
    public PacketTarget with(Supplier<ServerPlayer> player) { return new PacketTarget(player.get().connection); }

    public record PacketTarget(Connection connection) { }
}
