// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /**
     * Starts at height 64; Minecraft entities start at the origin.
     */
    private Vec3 position = new Vec3(0, 64, 0);

    public void setPos(Vec3 position) { this.position = position; }
    public Vec3 position() { return position; }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }
}
