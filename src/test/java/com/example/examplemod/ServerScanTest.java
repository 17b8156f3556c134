/*
 * Sends scan requests straight through the mod's channel and checks which containers come back,
 * read as camera-relative boxes with the player at (0, 64, 0).
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ServerScanTest extends GameTest {
    private static final ResourceLocation DIAMOND = ResourceLocation.m_135820_("diamond");
    private static final BlockPos PLAYER = new BlockPos(0, 64, 0);

    @Test
    void aRequestCrossesTheChannelAndFindsTheContainersHoldingTheItemWithinTheRadius() {
        // The item may sit in any slot; the chest, barrel and shulker box lie within 24 blocks,
        // while the stick chest and the chest at x 25 are left out.
        run("chest 3 64 0 apple diamond", "barrel -20 64 5 diamond", "shulker 0 70 -9 diamond", "chest 2 64 2 stick", "chest 25 64 0 diamond");
        // A container of another kind holding a diamond is not reported.
        BaseContainerBlockEntity furnace = new BaseContainerBlockEntity(new BlockPos(1, 64, 1)) { };
        furnace.setItem(0, new ItemStack(ForgeRegistries.ITEMS.getValue(DIAMOND)));
        Minecraft.m_91087_().m_91403_().m_104910_().player.m_284548_().setBlockEntity(furnace);

        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 24);
        assertEquals(Set.of("3.00 0.00 0.00", "-20.00 0.00 5.00", "0.00 6.00 -9.00"), boxes());
    }

    @Test
    void clampsTheRadiusAndTrustsOnlyACentreWithinEightBlocksOfThePlayer() {
        run("chest 3 64 0 diamond", "chest 11 64 0 diamond", "chest 60 64 0 diamond", "chest 70 64 0 diamond");
        // Radius 1 still finds the chest 3 away, and radius 1000 finds the one at 60 but not at
        // 70, so the radius is clamped both ways.
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 1);
        assertEquals(Set.of("3.00 0.00 0.00"), boxes());
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 1000);
        assertEquals(Set.of("3.00 0.00 0.00", "11.00 0.00 0.00", "60.00 0.00 0.00"), boxes());
        // A centre 8 blocks off is used, so radius 4 around x 8 reaches 11 but not 3; at 9 blocks
        // the player's own position is used instead.
        ModNetwork.sendScanRequestToServer(DIAMOND, new BlockPos(8, 64, 0), 4);
        assertEquals(Set.of("11.00 0.00 0.00"), boxes());
        ModNetwork.sendScanRequestToServer(DIAMOND, new BlockPos(9, 64, 0), 4);
        assertEquals(Set.of("3.00 0.00 0.00"), boxes());
    }

    @Test
    void answersNothingForAnIdThatDoesNotParseOrNamesNoItem() {
        // Each valid request first highlights the chest, so the empty answer that follows must
        // replace it.
        run("chest 3 64 0 diamond");
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 24);
        ModNetwork.sendScanRequestToServer(ResourceLocation.fromNamespaceAndPath("minecraft", "Diamond"), PLAYER, 24);
        assertEquals(Set.of(), boxes());
        ModNetwork.sendScanRequestToServer(DIAMOND, PLAYER, 24);
        ModNetwork.sendScanRequestToServer(ResourceLocation.m_135820_("unobtainium"), PLAYER, 24);
        assertEquals(Set.of(), boxes());
    }
}
