// Stand-in for Forge's SimpleChannel: a message crosses as bytes before its handler runs.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    /**
     * Index and direction are ignored, while Forge writes the index ahead of each message to tell
     * types apart.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public void sendToServer(Object message) {
        Connection connection = Minecraft.m_91087_().m_91403_().m_104910_();
        deliver(connection, message, new NetworkEvent.Context(connection.player));
    }

    public void send(PacketDistributor.PacketTarget target, Object message) { deliver(target.connection(), message, new NetworkEvent.Context(null)); }

    public boolean isRemotePresent(Connection connection) { return connection.modded; }

    @SuppressWarnings("unchecked")
    private <M> void deliver(Connection connection, M message, NetworkEvent.Context context) {
        if (!isRemotePresent(connection)) return;
        Message<M> type = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        type.encoder().accept(message, buf);
        // The handler runs inside the sending call, not later on the receiving side.
        type.handler().accept(type.decoder().apply(buf), () -> context);
    }
}
