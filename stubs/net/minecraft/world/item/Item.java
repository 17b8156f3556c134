// Stand-in for Minecraft's Item: named after its id's path.
package net.minecraft.world.item;

import java.util.regex.Pattern;

public class Item {
    final String name;

    public Item(String path) {
        name = Pattern.compile("(^|_)(.)").matcher(path).replaceAll(m -> (m.start() > 0 ? " " : "") + m.group(2).toUpperCase());
    }
}
