// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType LINES = new RenderType("lines"), DEBUG_FILLED_BOX = new RenderType("debug_filled_box");

    public static RenderType m_110504_() { return LINES; }
    public static RenderType m_269166_() { return DEBUG_FILLED_BOX; }
}
