/*
 * Drives the client-side storm visuals by sending StormSyncPacket values to the player and ticking
 * the client. Reverse-rain particles must spawn and climb while rain intensity is positive, and
 * must not appear at zero or in the suitcase world. Clouds must grey in step with the eased cloud
 * intensity. A worn storm mask must be drawn at a fixed head pose.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.ReverseRainParticle;
import com.example.examplemod.client.StormCloudRenderer;
import com.example.examplemod.client.StormSkyEffect;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.StormSyncPacket;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ClientEffectsTest {

    private static void sync(Game g, float clouds, float rain) {
        // This goes through the real channel. Delivery happens before send returns, so the next
        // client tick already sees the values.
        ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> g.player), new StormSyncPacket(clouds, rain));
    }

    private static void clientTicks(Game g, int n) {
        for (int i = 0; i < n; i++) {
            g.client.tick();
        }
    }

    @Test
    void reverseRainRisesAroundThePlayerWhileTheStormIsOn() throws Exception {
        Game g = new Game();
        sync(g, 0.0F, 1.0F);
        clientTicks(g, 3);
        Particle particle = g.client.particleEngine.particles.get(0);
        assertInstanceOf(ReverseRainParticle.class, particle);
        // The field is read through reflection with setAccessible, and it must be larger after one
        // more tick.
        Field y = Particle.class.getDeclaredField("f_107213_");
        y.setAccessible(true);
        double before = y.getDouble(particle);
        clientTicks(g, 1);
        assertTrue(y.getDouble(particle) > before);

        sync(g, 0.0F, 0.0F);
        // Sixty ticks with zero rain let the spawned particles expire, and no new ones replace
        // them.
        clientTicks(g, 60);
        assertTrue(g.client.particleEngine.particles.isEmpty());
        g.player.m_8999_(g.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F);
        sync(g, 0.0F, 1.0F);
        clientTicks(g, 5);
        assertTrue(g.client.particleEngine.particles.isEmpty());
    }

    @Test
    void stormCloudsGreyByTheSyncedIntensity() throws Exception {
        Game g = new Game();
        clientTicks(g, 1);
        StormSkyEffect.clear();
        ClientLevel level = g.client.f_91073_;
        Vec3 white = level.m_104808_(1.0F);
        // At zero intensity the very same Vec3 instance comes back.
        assertSame(white, StormCloudRenderer.modifyCloudColor(level, white));
        sync(g, 1.0F, 0.0F);
        clientTicks(g, 3);
        // Cloud intensity eases toward the synced 1.0 by 0.01 per client tick, so three ticks give
        // 0.03.
        assertEquals(0.03F, StormSkyEffect.getCloudIntensity(), 1e-6F);
        Vec3 grey = StormCloudRenderer.modifyCloudColor(level, white);
        // The colour is blended from white toward a target by the intensity: x = 1 - 0.03 × (1 -
        // 0.414) ≈ 0.98242, and z = 1 - 0.03 × (1 - 0.45) = 0.9835.
        assertEquals(1.0 - 0.03 * (1.0 - 0.45 * 0.92), grey.f_82479_, 1e-6);
        assertEquals(1.0 - 0.03 * (1.0 - 0.45), grey.f_82481_, 1e-6);
        assertSame(white, StormCloudRenderer.modifyCloudColor(new ClientLevel(g.suitcaseWorld), white));

        g.player.m_8999_(g.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F);
        clientTicks(g, 1);
        assertEquals(0.0F, StormSkyEffect.getCloudIntensity());
        // The built manifest must name the mixin config. The in-game greying depends on
        // ClientLevelMixin being applied, while this test only calls modifyCloudColor directly.
        assertTrue(Files.readString(Path.of("target/classes/META-INF/MANIFEST.MF")).contains("MixinConfigs: vertin_mod.mixins.json"));
    }

    @Test
    void theMaskIsRenderedOnTheHead() {
        Game g = new Game();
        g.client.renderPlayer(g.player);
        assertTrue(g.client.m_91291_().rendered.isEmpty());
        g.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.STORM_MASK.get()));
        g.client.renderPlayer(g.player);
        assertEquals(1, g.client.m_91291_().rendered.size());
        assertTrue(g.client.m_91291_().rendered.get(0).stack().m_150930_(ModItems.STORM_MASK.get()));
        // The mask is drawn once, moved to (0, 1.5, -0.34) and scaled by 0.625 on each axis.
        assertEquals(new PoseStack.Pose(0.0, 1.5, -0.34, 0.625F, 0.625F, 0.625F), g.client.m_91291_().rendered.get(0).pose());
    }
}
