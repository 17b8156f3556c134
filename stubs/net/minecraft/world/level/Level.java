// Stand-in for Minecraft's Level: a chunk exists once something is placed in it.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public abstract class Level {
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();

    public boolean m_7232_(int chunkX, int chunkZ) { return chunks.containsKey(List.of(chunkX, chunkZ)); }
    public LevelChunk m_6325_(int chunkX, int chunkZ) { return chunks.computeIfAbsent(List.of(chunkX, chunkZ), k -> new LevelChunk()); }

    /**
     * Stores it with no block check, unlike Minecraft, which drops one whose position holds no
     * matching block.
     */
    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_();
        m_6325_(pos.x() >> 4, pos.z() >> 4).m_62954_().put(pos, blockEntity);
    }
}
