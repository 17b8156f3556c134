// Stand-in for Minecraft's AbstractWidget: it draws itself as a line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, width, height;
    private Component message;
    protected boolean focused;
    public boolean f_93623_ = true, f_93624_ = true;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; }
    public void setFocused(boolean focused) { this.focused = focused; }
    /**
     * Checks only visibility; Minecraft's isMouseOver also requires the widget to be active.
     */
    protected boolean isMouseOver(double mouseX, double mouseY) { return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    protected String text() { return message.getString(); }
    /**
     * Ignores clicks, unlike Minecraft's widget.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    public boolean m_5534_(char codePoint, int modifiers) { return false; }
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public void render(GuiGraphics graphics) {
        if (f_93624_) graphics.out().add(String.format("%s at %d,%d size %dx%d%s%s: %s", getClass().getSimpleName(), x, y, width, height,
            f_93623_ ? "" : " inactive", focused ? " focused" : "", text()));
    }
}
