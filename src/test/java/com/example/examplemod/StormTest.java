/*
 * Runs the storm's server logic through whole games. Each syndrome gives its own effects and takes
 * away those of the others, and any protection strips them. The intensities are sent once per
 * second. The storm's end kills unprotected players, clears recorded player-placed blocks and
 * starts the next interval. The knot sometimes saves its holder, and the storm state persists
 * across a restart.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.client.StormReverseRainEffect;
import com.example.examplemod.client.StormSkyEffect;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.storm.ModEffects;
import com.example.examplemod.storm.StormSavedData;
import com.example.examplemod.storm.StormSyndrome;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.StandInHost;
import org.junit.jupiter.api.Test;

class StormTest {

    /**
     * Adds a mob to the overworld at the given x, y 64 and z 0.5, with an optional custom name.
     */
    private static Mob mob(Game g, double x, String name) {
        Mob mob = new Mob(g.overworld);
        mob.setPos(x, 64.0, 0.5);
        mob.setCustomName(name == null ? null : Component.m_237113_(name));
        g.overworld.addFreshEntity(mob);
        return mob;
    }

    private static void endStorm(Game g) {
        // A next-storm time 1 ms in the past makes the storm due, and 20 ticks give the
        // once-per-second check a chance to run the end.
        g.storm().setNextStormTime(System.currentTimeMillis() - 1L);
        g.ticks(20);
    }

    @Test
    void eachSyndromeGivesItsEffectsAndTakesTheOthers() {
        Game g = new Game();
        g.syndromeHour();
        g.storm().setSyndrome(StormSyndrome.GOLD_ONLY);
        g.ticks(20);
        assertTrue(g.player.hasEffect(ModEffects.GOLD_SYNDROME.get()));

        g.storm().setSyndrome(StormSyndrome.WEAKNESS);
        g.ticks(20);
        assertFalse(g.player.hasEffect(ModEffects.GOLD_SYNDROME.get()));
        assertTrue(g.player.hasEffect(ModEffects.WEAKNESS_SYNDROME.get()));
        // The weakness syndrome applies both f_19613_ and f_19599_ at amplifier 4.
        assertEquals(4, g.player.getEffect(MobEffects.f_19613_).m_19564_());
        assertEquals(4, g.player.getEffect(MobEffects.f_19599_).m_19564_());

        Mob a = mob(g, 2.5, null);
        Mob b = mob(g, 4.5, null);
        Mob merel = mob(g, 1.5, "Merel");
        Mob far = mob(g, 12.5, null);
        g.storm().setSyndrome(StormSyndrome.AGGRO);
        g.ticks(20);
        assertTrue(g.player.hasEffect(ModEffects.AGGRO_SYNDROME.get()));
        assertFalse(g.player.hasEffect(ModEffects.WEAKNESS_SYNDROME.get()));
        // Only the two unnamed mobs at x 2.5 and 4.5 get f_19600_ at amplifier 1, and each targets
        // the other. The named mob is skipped although it stands nearer, and the one at x 12.5 is
        // out of reach.
        assertEquals(1, a.getEffect(MobEffects.f_19600_).m_19564_());
        assertSame(b, a.m_5448_());
        assertSame(a, b.m_5448_());
        assertFalse(merel.hasEffect(MobEffects.f_19600_));
        assertFalse(far.hasEffect(MobEffects.f_19600_));
    }

    @Test
    void protectedPlayersAndTheHoursBeforeLoseTheStormsEffects() {
        // Each protection is tried in a fresh game that already shows the weakness effects. Within
        // 20 ticks it must remove the syndrome and both effects it added. The pigeon at (20, 64,
        // 20) is in chunk (1, 1), within its two-chunk reach.
        List<Consumer<Game>> protections = List.of(
                g -> g.player.m_8999_(g.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F),
                g -> g.overworld.m_46597_(new BlockPos(20, 64, 20), ModBlocks.WEATHER_PIGEON.get().m_49966_()),
                g -> g.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.BALANCE_UMBRELLA.get())),
                g -> g.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.STORM_MASK.get())),
                g -> g.storm().setNextStormTime(System.currentTimeMillis() + 2 * 60 * 60 * 1000L));
        for (Consumer<Game> protection : protections) {
            Game g = new Game();
            g.syndromeHour();
            g.storm().setSyndrome(StormSyndrome.WEAKNESS);
            g.ticks(20);
            assertTrue(g.player.hasEffect(ModEffects.WEAKNESS_SYNDROME.get()));
            protection.accept(g);
            g.ticks(20);
            assertFalse(g.player.hasEffect(ModEffects.WEAKNESS_SYNDROME.get()));
            assertFalse(g.player.hasEffect(MobEffects.f_19613_));
            assertFalse(g.player.hasEffect(MobEffects.f_19599_));
        }
        Game g = new Game();
        // An f_19613_ effect from elsewhere, with no syndrome set up, must survive the check.
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0, false, true, true));
        g.ticks(20);
        assertTrue(g.player.hasEffect(MobEffects.f_19613_));
    }

    @Test
    void everySecondThePlayerIsSentTheStormsIntensities() {
        Game g = new Game();
        // The storm is 150,000 ms away. The send after 20 server ticks must carry a rain intensity
        // of about 0.5.
        g.storm().setNextStormTime(System.currentTimeMillis() + 150_000L);
        StormSkyEffect.clear();
        for (int i = 0; i < 20; i++) {
            g.server.tickServer();
        }
        assertEquals(0.5F, StormReverseRainEffect.getStormIntensity(), 0.01F);
        // The cloud intensity moves only on client ticks, by 0.01 per tick toward the synced
        // value.
        g.client.tick();
        assertEquals(0.01F, StormSkyEffect.getCloudIntensity(), 1e-6F);

        g.overworld.m_46597_(new BlockPos(0, 64, 0), ModBlocks.WEATHER_PIGEON.get().m_49966_());
        g.ticks(20);
        // A pigeon near the player brings the sent intensity down to 0.
        assertEquals(0.0F, StormReverseRainEffect.getStormIntensity());
    }

    @Test
    void theStormsEndKillsTheUnprotectedAndClearsPlacedBlocks() {
        Game g = new Game();
        // One player is set up for each protection: the mask on the head, the umbrella in the main
        // hand, the suitcase world, and a pigeon placed near the sheltered player at (100, 64, 2).
        ServerPlayer masked = g.server.m_6846_().join("Masked");
        masked.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.STORM_MASK.get()));
        ServerPlayer umbrella = g.server.m_6846_().join("Umbrella");
        umbrella.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.BALANCE_UMBRELLA.get()));
        ServerPlayer inside = g.server.m_6846_().join("Inside");
        inside.m_8999_(g.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F);
        ServerPlayer sheltered = g.server.m_6846_().join("Sheltered");
        sheltered.setPos(100.5, 64.0, 0.5);
        g.place(sheltered, ModItems.WEATHER_PIGEON.get(), new BlockPos(100, 64, 2));
        g.place(g.player, ModItems.SUITCASE.get(), new BlockPos(3, 64, 3));
        g.place(sheltered, ModItems.SUITCASE.get(), new BlockPos(104, 64, 0));

        endStorm(g);
        // The default player dies from the storm_rewind source. The mask takes 1 point of damage,
        // and the other three players stay at 20 health.
        assertEquals(0.0F, g.player.getHealth());
        assertEquals("vertin_mod.storm_rewind", g.player.getLastDamageSource().m_19385_());
        assertEquals(1.0F, masked.getHealth()); // the mask's own 19 damage on first wear
        assertEquals(1, masked.m_6844_(EquipmentSlot.HEAD).m_41773_());
        for (ServerPlayer untouched : List.of(umbrella, inside, sheltered)) {
            assertEquals(20.0F, untouched.getHealth());
        }
        // The unprotected suitcase is cleared and the one beside the pigeon stays. The next storm
        // is set about one full interval ahead, checked with a 5000 ms margin.
        assertTrue(g.overworld.m_46859_(new BlockPos(3, 64, 3)));
        assertTrue(g.overworld.m_8055_(new BlockPos(104, 64, 0)).m_60713_(ModBlocks.SUITCASE.get()));
        long remaining = g.storm().getRemainingTime();
        assertTrue(remaining > StormSavedData.STORM_INTERVAL_MS - 5000L && remaining <= StormSavedData.STORM_INTERVAL_MS);
        assertEquals(0.0F, StormReverseRainEffect.getStormIntensity());

        // the sheltered block stays recorded: without the pigeon, the next storm takes it
        g.overworld.m_46961_(new BlockPos(100, 64, 2), false);
        endStorm(g);
        assertTrue(g.overworld.m_46859_(new BlockPos(104, 64, 0)));
        assertTrue(masked.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.STORM_MASK.get()));
        // The mask survives the second end and is gone after the third, yet its wearer still ends
        // at 1 health.
        endStorm(g);
        assertTrue(masked.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertEquals(1.0F, masked.getHealth());
    }

    @Test
    void aHoffmanKnotSavesOneTimeInFive() {
        Game g = new Game();
        boolean saved = false;
        boolean died = false;
        // A new knot holder joins before each storm end. A survivor must have lost the knot, while
        // a victim still holds it. The loop stops once both outcomes are seen. At a save rate of 1
        // in 5, the chance of no save in 200 rounds is 0.8^200, about 4 × 10^-20.
        for (int i = 0; i < 200 && !(saved && died); i++) {
            ServerPlayer player = g.server.m_6846_().join("Knot" + i);
            player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.HOFFMAN_KNOT.get()));
            endStorm(g);
            boolean alive = player.getHealth() > 0.0F;
            assertEquals(alive, player.m_21206_().m_41619_());
            saved |= alive;
            died |= !alive;
        }
        assertTrue(saved && died);
    }

    @Test
    void theStormsTimeAndSyndromeSurviveARestart() {
        Game g = new Game();
        g.storm().setNextStormTime(123_456_789L);
        g.storm().setSyndrome(StormSyndrome.AGGRO);
        // The restarted server must read the stored next-storm time and syndrome back from the
        // overworld's data.
        MinecraftServer restarted = StandInHost.restart(g.server);
        StormSavedData data = StormSavedData.get(restarted.m_129880_(Level.f_46428_));
        assertEquals(123_456_789L, data.getNextStormTime());
        assertEquals(StormSyndrome.AGGRO, data.getSyndrome());
    }
}
