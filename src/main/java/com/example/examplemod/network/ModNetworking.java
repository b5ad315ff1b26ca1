/*
 * Sets up the mod's network channel "vertin_mod:main" and assigns each packet type a numeric id in
 * call order. Both sides must run register the same way, so that ids match what each side decodes.
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Client and server must both report exactly "1"; the two equals checks turn away any other
     * version.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("vertin_mod", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Increments after each registration, so the return packet gets id 0 and the storm sync packet
     * gets id 1.
     */
    private static int packetId = 0;

    public static void register() {
        // Register return from suitcase packet
        CHANNEL.registerMessage(packetId++,
                ReturnFromSuitcasePacket.class,
                ReturnFromSuitcasePacket::encode,
                ReturnFromSuitcasePacket::decode,
                ReturnFromSuitcasePacket::handle);
        
        // Register storm sync packet
        CHANNEL.registerMessage(packetId++,
                StormSyncPacket.class,
                StormSyncPacket::encode,
                StormSyncPacket::decode,
                StormSyncPacket::handle);
    }
}
