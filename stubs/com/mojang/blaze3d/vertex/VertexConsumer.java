// Stand-in for Mojang's VertexConsumer: writes each vertex or box, through the pose matrix, as text.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Mojang's VertexConsumer is an interface that fills a vertex buffer; this class writes each
 * finished vertex as one text line instead.
 */
public class VertexConsumer {
    private final String type;
    private final List<String> out;
    private String vertex;

    public VertexConsumer(String type, List<String> out) {
        this.type = type;
        this.out = out;
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { vertex = type + " vertex " + point(pose, x, y, z); return this; }
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { vertex += colour(red, green, blue, alpha); return this; }
    public void m_5752_() { out.add(vertex); }

    public void box(Matrix4f pose, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        out.add(type + " box " + point(pose, minX, minY, minZ) + " to " + point(pose, maxX, maxY, maxZ) + colour(red, green, blue, alpha));
    }

    private static String point(Matrix4f pose, double x, double y, double z) {
        Vector3f p = pose.transformPosition((float) x, (float) y, (float) z, new Vector3f());
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", p.x, p.y, p.z);
    }

    private static String colour(float red, float green, float blue, float alpha) {
        return String.format(Locale.ROOT, " colour %d %d %d alpha %.2f", Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255), alpha);
    }
}
