// Stand-in for Minecraft's Minecraft: the one client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public ClientPacketListener connection;
    public final Font font = new Font();
    public int width = 640, height = 360;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public ClientPacketListener m_91403_() { return connection; }
    public RenderBuffers m_91269_() { return renderBuffers; }

    /** Opens a screen in the window (640x360 until resized), or closes it (null). */
    public void m_91152_(Screen screen) {
        // The old screen gets no closing call here, unlike Minecraft's setScreen, which notifies
        // it.
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
