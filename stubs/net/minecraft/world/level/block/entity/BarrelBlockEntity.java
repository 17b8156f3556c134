// Stand-in for Minecraft's BarrelBlockEntity.
package net.minecraft.world.level.block.entity;

public class BarrelBlockEntity extends BaseContainerBlockEntity {
    public BarrelBlockEntity(net.minecraft.core.BlockPos pos) { super(pos); }
}
