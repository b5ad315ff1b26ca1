/*
 * Verifies that starting a game loads everything the mod registers: three blocks, seven items,
 * three effects, the particle type and the return key mapping. It also checks the creative tab
 * contents in order and both network directions. The storm sync must set the client's rain
 * intensity, and the return packet must move the player to the stored point.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.ModKeyMappings;
import com.example.examplemod.client.StormReverseRainEffect;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.ReturnFromSuitcasePacket;
import com.example.examplemod.network.StormSyncPacket;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest {

    private static ResourceLocation id(String path) {
        return new ResourceLocation("vertin_mod", path);
    }

    private static List<Item> tab(Object key) {
        // Maps the stacks a creative tab received to their items, so whole ordered lists can be
        // compared.
        return StandInHost.creativeTabs.get(key).stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void startLoadsTheModAndItsChannel() {
        Game g = new Game();
        for (String block : List.of("suitcase", "spinning_wheel", "weather_pigeon")) {
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id(block)), block);
        }
        for (String item : List.of("suitcase", "spinning_wheel", "balance_umbrella", "hoffman_knot", "storm_mask", "weather_pigeon", "storm_timer")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        }
        for (String effect : List.of("gold_syndrome", "weakness_syndrome", "aggro_syndrome")) {
            assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(id(effect)), effect);
        }
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(id("reverse_rain")));
        assertTrue(Minecraft.keyMappings.contains(ModKeyMappings.RETURN_FROM_SUITCASE));

        // Five items appear in this exact order in one tab. The spinning wheel and the pigeon each
        // sit alone in another tab.
        assertEquals(List.of(ModItems.SUITCASE, ModItems.BALANCE_UMBRELLA, ModItems.HOFFMAN_KNOT, ModItems.STORM_MASK, ModItems.STORM_TIMER)
                .stream().map(Supplier::get).toList(), tab(CreativeModeTabs.f_256869_));
        assertEquals(List.of(ModItems.SPINNING_WHEEL.get()), tab(CreativeModeTabs.f_256968_));
        assertEquals(List.of(ModItems.WEATHER_PIGEON.get()), tab(CreativeModeTabs.f_256791_));

        ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> g.player), new StormSyncPacket(0.5F, 0.25F));
        // The packet's second value is the rain intensity, and it can be read as soon as send
        // returns.
        assertEquals(0.25F, StormReverseRainEffect.getStormIntensity());

        // The return point is written by hand under the keys the suitcase uses. The packet then
        // moves the player to x 7.5, y 70, even though the player never left the overworld.
        g.player.getPersistentData().m_128359_("vertin_mod_return_dimension", "minecraft:overworld");
        g.player.getPersistentData().m_128347_("vertin_mod_return_x", 7.5);
        g.player.getPersistentData().m_128347_("vertin_mod_return_y", 70.0);
        g.player.getPersistentData().m_128347_("vertin_mod_return_z", -3.5);
        ModNetworking.CHANNEL.sendToServer(new ReturnFromSuitcasePacket());
        assertEquals(7.5, g.player.m_20185_());
        assertEquals(70.0, g.player.m_20186_());
    }
}
