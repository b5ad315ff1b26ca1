/*
 * After each player is drawn, checks the head slot for the storm mask item and draws that stack
 * again, attached to a part of the player model. It pushes the pose stack, applies the part's
 * transform, then an offset and a scale, renders the item with the event's light and buffers, and
 * pops. The push and pop must stay paired so later rendering is not shifted.
 */
package com.example.examplemod.client;

import com.example.examplemod.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "vertin_mod",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class StormMaskHeadRenderer {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {

        Player player = event.getEntity();

        ItemStack headItem =
                player.m_6844_(EquipmentSlot.HEAD);

        // An empty head slot or any other item returns before the pose stack is touched, so no pop
        // is needed on that path.
        if (!headItem.m_150930_(ModItems.STORM_MASK.get())) {
            return;
        }

        PoseStack poseStack = event.getPoseStack();

        poseStack.m_85836_();

        PlayerModel<?> model =
                event.getRenderer().m_7200_();

        // The item follows that model part's position and rotation, including head turns.
        model.f_102808_.m_104299_(poseStack);

        // Translating before scaling keeps the 1.5 and -0.34 offsets in unscaled units of the
        // part's space.
        poseStack.m_85837_(0.0D, 1.5D, -0.34D);

        poseStack.m_85841_(0.625F, 0.625F, 0.625F);

        // The event's packed light makes the mask match the lighting on the player; the entity id
        // passed last seeds the item render.
        Minecraft.m_91087_()
                .m_91291_()
                .m_269128_(
                        headItem,
                        ItemDisplayContext.NONE,
                        event.getPackedLight(),
                        OverlayTexture.f_118083_,
                        poseStack,
                        event.getMultiBufferSource(),
                        player.m_9236_(),
                        player.m_19879_()
                );

        // Undoes the push above; a missing pop would leave these transforms on the stack for
        // whatever draws next.
        poseStack.m_85849_();
    }
}
