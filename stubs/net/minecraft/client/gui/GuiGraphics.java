// Stand-in for Minecraft's GuiGraphics: writes what it draws as text.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record GuiGraphics(List<String> out) {
    /**
     * Writes x as given, not centred as Minecraft does.
     */
    public void m_280653_(Font font, Component text, int x, int y, int colour) { m_280056_(font, text.getString(), x, y, colour, false); }
    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) { out.add(String.format("text at %d,%d #%06X: %s", x, y, colour, text)); }
    public void m_280480_(ItemStack stack, int x, int y) { out.add(String.format("item icon at %d,%d: %s", x, y, stack.m_41786_().getString())); }
}
