// Stand-in for Minecraft's FriendlyByteBuf, over a netty ByteBuf.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.UTF_8;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public String m_130277_() { return source.readCharSequence(readInt(), UTF_8).toString(); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    /**
     * The length prefix is a plain int here; Minecraft writes a VarInt and caps the length.
     */
    public void m_130070_(String value) {
        writeInt(value.getBytes(UTF_8).length);
        source.writeCharSequence(value, UTF_8);
    }

    /**
     * Three ints here; Minecraft packs the position into one long.
     */
    public void m_130064_(BlockPos pos) {
        writeInt(pos.x());
        writeInt(pos.y());
        writeInt(pos.z());
    }
}
