// Stand-in for Minecraft's ModelPart (see stubs/README.md): plain, not the game.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;

    public ModelPart(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }

    /**
     * Translates only; Minecraft's also rotates and scales.
     */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
    }
}
