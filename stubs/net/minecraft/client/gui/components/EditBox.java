// Stand-in for Minecraft's EditBox: a text field focused by a click.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * Has no cursor and takes any character: typing appends and backspace cuts the last one, while
 * Minecraft's EditBox edits at the cursor and filters characters.
 */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public void m_94199_(int maxLength) { this.maxLength = maxLength; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public String m_94155_() { return value; }
    @Override protected String text() { return value; }

    public void m_94144_(String text) {
        value = text.substring(0, Math.min(text.length(), maxLength));
        responder.accept(value);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { return focused = isMouseOver(mouseX, mouseY); }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (focused && value.length() < maxLength) m_94144_(value + codePoint);
        return focused;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }
}
