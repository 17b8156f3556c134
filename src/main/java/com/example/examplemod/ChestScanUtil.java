/*
 * Finds the chests, barrels and shulker boxes within a radius of a center whose slots hold a given
 * item. findMatchingChests walks every chunk overlapping the square around the center and skips
 * chunks that fail the m_7232_ check. It then filters block entities by type and by distance, and
 * asks containsItem to search their slots. Matches are collected in a new set on each call.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public final class ChestScanUtil {
    private ChestScanUtil() {
    }

    public static Set<BlockPos> findMatchingChests(Level level, BlockPos center, int radius, Item item) {
        Set<BlockPos> matches = new HashSet<>();

        // The arithmetic shift floors toward negative infinity. With x = -5 and radius 24 it gives
        // (-29) >> 4 = -2, where division would give -1. With x = 100 the chunk range runs from 76
        // >> 4 = 4 to 124 >> 4 = 7.
        int minChunkX = (center.m_123341_() - radius) >> 4;
        int maxChunkX = (center.m_123341_() + radius) >> 4;
        int minChunkZ = (center.m_123343_() - radius) >> 4;
        int maxChunkZ = (center.m_123343_() + radius) >> 4;
        // Squared so it can be compared with m_123331_ directly. Block entities in the corner
        // chunks that lie beyond the radius are dropped by that test.
        double maxDistSq = (double) radius * radius;

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                if (!level.m_7232_(chunkX, chunkZ)) {
                    continue;
                }

                LevelChunk chunk = level.m_6325_(chunkX, chunkZ);
                for (Map.Entry<BlockPos, BlockEntity> entry : chunk.m_62954_().entrySet()) {
                    BlockEntity blockEntity = entry.getValue();
                    if (!(blockEntity instanceof ChestBlockEntity)
                            && !(blockEntity instanceof BarrelBlockEntity)
                            && !(blockEntity instanceof ShulkerBoxBlockEntity)) {
                        continue;
                    }

                    BlockPos pos = blockEntity.m_58899_();
                    if (pos.m_123331_(center) > maxDistSq) {
                        continue;
                    }

                    if (containsItem(blockEntity, item)) {
                        matches.add(pos.m_7949_());
                    }
                }
            }
        }

        return matches;
    }

    private static boolean containsItem(BlockEntity blockEntity, Item item) {
        // Block entities that are not a Container report no match; the loop stops at the first
        // non-empty slot holding the item.
        if (blockEntity instanceof Container container) {
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_() && stack.m_150930_(item)) {
                    return true;
                }
            }
        }
        return false;
    }
}
