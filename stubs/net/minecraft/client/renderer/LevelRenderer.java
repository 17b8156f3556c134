// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public class LevelRenderer {
    public static void m_109608_(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ, double maxX, double maxY,
            double maxZ, float red, float green, float blue, float alpha) {
        // Draws the box with one call, where Minecraft writes its twelve edges as line vertices.
        consumer.box(poseStack.m_85850_().m_252922_(), minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
    }
}
