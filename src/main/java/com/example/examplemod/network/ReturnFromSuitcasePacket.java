/*
 * Lets the client ask the server to send the player back to the spot saved in their persistent
 * data when they entered the suitcase dimension. The message holds no fields; the server reads the
 * return dimension, position and facing from the keys the suitcase tick handler writes. After the
 * teleport it releases the chunks loaded on entry and deletes the keys, so one trip in pairs with
 * one trip back.
 */
package com.example.examplemod.network;

import com.example.examplemod.world.SuitcaseChunkLoader;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Return from suitcase packet - sent from client to server requesting return to origin
 */
public class ReturnFromSuitcasePacket {
    /**
     * Writes nothing, so the packet is just its id on the wire.
     */
    public static void encode(ReturnFromSuitcasePacket message, FriendlyByteBuf buffer) {
        // No data needed, just a trigger signal
    }

    /**
     * Reads nothing back, which keeps it in step with encode.
     */
    public static ReturnFromSuitcasePacket decode(FriendlyByteBuf buffer) {
        return new ReturnFromSuitcasePacket();
    }

    /**
     * Runs where the packet arrives; only the sender's saved data drives the result.
     */
    public static void handle(ReturnFromSuitcasePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The teleport and the data changes are queued onto the main server thread rather than run
        // on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Null when there is no sending player, for example if the packet did not come from a
            // client.
            if (player == null) {
                return;
            }

            MinecraftServer server = player.m_20194_();
            if (server == null) {
                return;
            }

            // 直接返回玩家自己的班师点
            // 获取玩家班师点维度和坐标
            CompoundTag playerData = player.getPersistentData();
            
            // 检查班师点数据是否完整（维度和坐标）
            if (!playerData.m_128441_("vertin_mod_return_dimension") || 
                !playerData.m_128441_("vertin_mod_return_x") || 
                !playerData.m_128441_("vertin_mod_return_y") || 
                !playerData.m_128441_("vertin_mod_return_z")) {
                // 如果没有设置班师点，不执行任何操作
                return;
            }

            // 获取班师点维度
            String returnDim = playerData.m_128461_("vertin_mod_return_dimension");
            // A stored string that does not parse yields null, and the request is dropped.
            ResourceLocation dimLocation = ResourceLocation.m_135820_(returnDim);
            if (dimLocation == null) {
                return;
            }

            // Turns the parsed id into a level key so the server can look up the loaded level.
            var dimKey = ResourceKey.m_135785_(Registries.f_256858_, dimLocation);
            
            // Null when no level with that id is loaded, e.g. the saved dimension is gone; the
            // saved data then stays in place.
            ServerLevel targetLevel = server.m_129880_(dimKey);
            if (targetLevel == null) {
                return;
            }

            double targetX = playerData.m_128459_("vertin_mod_return_x");
            double targetY = playerData.m_128459_("vertin_mod_return_y");
            double targetZ = playerData.m_128459_("vertin_mod_return_z");
            // Yaw and pitch are optional, unlike the four checked keys; if either is missing the
            // player keeps their current facing for that angle.
            float yaw = playerData.m_128441_("vertin_mod_return_yaw") ? 
                    playerData.m_128457_("vertin_mod_return_yaw") : player.m_146908_();
            float pitch = playerData.m_128441_("vertin_mod_return_pitch") ? 
                    playerData.m_128457_("vertin_mod_return_pitch") : player.m_146909_();

            // 传送到班师点
            player.m_8999_(targetLevel, targetX, targetY, targetZ, yaw, pitch);

            // Unload the chunks that were loaded when entering the suitcase
            SuitcaseChunkLoader.unloadOverworldChunks(player);
            
            // Clear return point data
            playerData.m_128473_("vertin_mod_return_dimension");
            playerData.m_128473_("vertin_mod_return_x");
            playerData.m_128473_("vertin_mod_return_y");
            playerData.m_128473_("vertin_mod_return_z");
            playerData.m_128473_("vertin_mod_return_yaw");
            playerData.m_128473_("vertin_mod_return_pitch");
        });
        // Marked handled right away, even though the queued work may still fail one of its checks
        // and do nothing.
        context.setPacketHandled(true);
    }
}
