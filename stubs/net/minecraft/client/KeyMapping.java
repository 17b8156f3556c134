// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final int key;
    private int clickCount;

    /**
     * Name and category are ignored, unlike Minecraft's.
     */
    public KeyMapping(String name, int keyCode, String category) { key = keyCode; }

    public void click(int keyCode) {
        if (keyCode == key) clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
