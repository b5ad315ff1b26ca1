// Stand-in for Minecraft's ItemRenderer (see stubs/README.md): plain, not the game.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public record Rendered(ItemStack stack, PoseStack.Pose pose) {}

    public final List<Rendered> rendered = new ArrayList<>();

    /**
     * Records the stack and pose instead of drawing anything, unlike Minecraft.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) {
        rendered.add(new Rendered(stack, poseStack.m_85850_()));
    }
}
