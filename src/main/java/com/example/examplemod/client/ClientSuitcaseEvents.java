/*
 * Counts how long the local player holds the return key while in the suitcase dimension, and after
 * 60 consecutive held ticks sends one ReturnFromSuitcasePacket to the server. The two static
 * fields are the only state, shared across ticks. Having no player, being in another dimension or
 * letting go of the key clears both fields, so each return needs a fresh full hold.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.ReturnFromSuitcasePacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "vertin_mod",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class ClientSuitcaseEvents {

    /**
     * At the usual 20 client ticks per second this is a three-second hold.
     */
    private static final int REQUIRED_HOLD_TICKS = 60;

    private static int holdTicks = 0;
    /**
     * Stops a continued hold from sending a packet on every tick past the threshold; only reset()
     * clears it.
     */
    private static boolean requestSent = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        // The event fires in both START and END phases, so filtering on one counts each tick once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();

        // With no player there is no dimension to check, and any count in progress is dropped.
        if (mc.f_91074_ == null) {
            reset();
            return;
        }

        // the player's current dimension (client side)
        String currentDimension =
                mc.f_91074_.m_9236_()
                        .m_46472_()
                        .m_135782_()
                        .toString();

        String suitcaseDimension = "vertin_mod:suitcase_world";

        // not in the suitcase world: nothing to do
        if (!currentDimension.equals(suitcaseDimension)) {
            reset();
            return;
        }

        if (ModKeyMappings.RETURN_FROM_SUITCASE.m_90857_()) {

            holdTicks++;

            // Holding from tick 1 makes holdTicks reach 60 on the 60th held tick and the packet
            // goes out; from tick 61 on, requestSent skips sending while holdTicks keeps rising.
            if (holdTicks >= REQUIRED_HOLD_TICKS && !requestSent) {

                requestSent = true;

                ModNetworking.CHANNEL.sendToServer(
                        new ReturnFromSuitcasePacket()
                );
            }

        } else {

            // Releasing the key even for one tick restarts the count from zero.
            reset();
        }
    }

    private static void reset() {
        holdTicks = 0;
        requestSent = false;
    }
}
