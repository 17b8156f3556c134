// Stand-in for Minecraft's MultiBufferSource: what is drawn is written at once into a list of lines.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) { return new VertexConsumer(type.name(), drawn); }
        public void m_109912_(RenderType type) { }
    }
}
