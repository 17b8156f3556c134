// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        widgets.clear();
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        m_7856_();
    }

    protected void m_7856_() { }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { widgets.forEach(widget -> widget.render(graphics)); }
    /**
     * Draws nothing, unlike Minecraft's renderBackground.
     */
    public void m_280273_(GuiGraphics graphics) { }
    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }
    protected void m_264313_(AbstractWidget widget) { widget.setFocused(true); }
    /**
     * Unlike Minecraft's screen, the widget that takes the click is not made the focused one.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { return widgets.stream().anyMatch(w -> w.m_6375_(mouseX, mouseY, button)); }
    public boolean m_5534_(char codePoint, int modifiers) { return widgets.stream().anyMatch(w -> w.m_5534_(codePoint, modifiers)); }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) return widgets.stream().anyMatch(w -> w.m_7933_(keyCode, scanCode, modifiers));
        f_96541_.m_91152_(null);
        return true;
    }
}
