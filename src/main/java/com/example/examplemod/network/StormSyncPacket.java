/*
 * Carries two storm intensity floats from the server to the client and hands them to the
 * client-side sky and rain effects. The values are written and read in a fixed order and are
 * applied as sent, with no range check. Applying them is limited to the client, so a copy received
 * on a dedicated server changes nothing.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.StormReverseRainEffect;
import com.example.examplemod.client.StormSkyEffect;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sync storm intensity data to client packet - Server sends to client
 */
public class StormSyncPacket {
    /**
     * Value handed to the sky effect on the client.
     */
    private final float cloudIntensity;
    /**
     * Value handed to the reverse rain effect on the client.
     */
    private final float reverseRainIntensity;

    public StormSyncPacket(float cloudIntensity, float reverseRainIntensity) {
        this.cloudIntensity = cloudIntensity;
        this.reverseRainIntensity = reverseRainIntensity;
    }

    /**
     * Cloud first, then rain; decode must read in this same order or the two values swap.
     */
    public static void encode(StormSyncPacket message, FriendlyByteBuf buffer) {
        buffer.writeFloat(message.cloudIntensity);
        buffer.writeFloat(message.reverseRainIntensity);
    }

    public static StormSyncPacket decode(FriendlyByteBuf buffer) {
        float cloudIntensity = buffer.readFloat();
        float reverseRainIntensity = buffer.readFloat();
        return new StormSyncPacket(cloudIntensity, reverseRainIntensity);
    }

    public static void handle(StormSyncPacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Queued onto the main thread, since the client effects are updated from there.
        context.enqueueWork(() -> {
            // The nested supplier keeps the client-only classes from loading unless this runs on
            // the client.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // Apply the synced intensities to the client-side effects
                StormSkyEffect.setCloudIntensity(message.cloudIntensity);
                StormReverseRainEffect.setStormIntensity(message.reverseRainIntensity);
            });
        });
        // Marked handled at once; the queued work runs later on the main thread.
        context.setPacketHandled(true);
    }
}
