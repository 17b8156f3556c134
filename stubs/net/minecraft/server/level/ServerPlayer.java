// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.Connection;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    private final ServerLevel level;
    /**
     * Minecraft's field holds a packet listener, not a Connection.
     */
    public final Connection connection;

    public ServerPlayer(ServerLevel level, Connection connection) {
        this.level = level;
        this.connection = connection;
    }

    public ServerLevel m_284548_() { return level; }
}
