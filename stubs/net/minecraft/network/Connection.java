// Stand-in for Minecraft's Connection: to a server with or without the mod.
package net.minecraft.network;

import net.minecraft.server.level.*;

public class Connection {
    public final boolean modded;
    public final ServerPlayer player;

    public Connection(boolean modded, ServerLevel level) {
        this.modded = modded;
        this.player = new ServerPlayer(level, this);
    }
}
