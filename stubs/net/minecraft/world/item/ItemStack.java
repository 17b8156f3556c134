// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

/**
 * Holds no count, unlike Minecraft's ItemStack.
 */
public record ItemStack(Item item) {
    public boolean m_41619_() { return item == Items.f_41852_; }
    public boolean m_150930_(Item other) { return item == other; }
    public Component m_41786_() { return Component.m_237113_(item.name); }
}
