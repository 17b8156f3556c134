// Stand-in for Minecraft's Camera.
package net.minecraft.client;

/**
 * Holds only a position, unlike Minecraft's Camera, which also has a rotation.
 */
public record Camera(net.minecraft.world.phys.Vec3 m_90583_) { }
