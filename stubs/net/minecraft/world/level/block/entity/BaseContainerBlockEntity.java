// Stand-in for Minecraft's BaseContainerBlockEntity: 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[27];

    protected BaseContainerBlockEntity(BlockPos pos) {
        super(pos);
        Arrays.fill(items, new ItemStack(Items.f_41852_));
    }

    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Only stores the stack; Minecraft also caps its count and marks the block changed.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
