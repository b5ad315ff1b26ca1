// Stand-in for Minecraft's PoseStack (see stubs/README.md): plain, not the game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Poses here keep only a translation and a per-axis scale, with no matrices and no rotation,
 * unlike Minecraft's PoseStack.
 */
public class PoseStack {
    public record Pose(double x, double y, double z, float scaleX, float scaleY, float scaleZ) {}

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public void m_85836_() {
        poses.push(poses.peek());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x + x * p.scaleX, p.y + y * p.scaleY, p.z + z * p.scaleZ, p.scaleX, p.scaleY, p.scaleZ));
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.scaleX * x, p.scaleY * y, p.scaleZ * z));
    }

    public Pose m_85850_() {
        return poses.peek();
    }
}
