/*
 * Checks the storm's effect on gear and food. Under the gold syndrome, in the storm hour, gold is
 * the only food. Another syndrome, a distant storm, the suitcase world or the balance umbrella
 * restores normal eating. The storm mask forces itself back onto the head and blinds, and the
 * storm timer reports the time left.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.item.ModItems;
import com.example.examplemod.storm.StormMaskEvents;
import com.example.examplemod.storm.StormSyndrome;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class GearTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static int eat(ServerPlayer p, ItemStack food) {
        // Food is reset to 10 before each bite, so the returned level shows only what one use
        // gave: 15 after bread, or 10 when the food is refused.
        p.m_36324_().setFoodLevel(10);
        p.setItemInHand(HAND, food);
        p.useItem(HAND);
        return p.m_36324_().getFoodLevel();
    }

    @Test
    void goldSyndromeFeedsOnGoldAndRefusesOtherFood() {
        Game g = new Game();
        g.syndromeHour();
        g.storm().setSyndrome(StormSyndrome.GOLD_ONLY);
        ItemStack gold = new ItemStack(Items.f_42417_, 2);
        // Gold adds 1 food point, leaves health at 15 and uses up one of the two ingots.
        assertEquals(11, eat(g.player, gold));
        assertEquals(15.0F, g.player.getHealth());
        assertEquals(1, gold.m_41613_());
        g.player.m_150110_().f_35937_ = true;
        // With f_35937_ set, a second bite leaves the count at 1.
        eat(g.player, gold);
        assertEquals(1, gold.m_41613_());
        g.player.m_150110_().f_35937_ = false;
        assertEquals(10, eat(g.player, new ItemStack(Items.BREAD)));
        assertEquals("The storm's gold syndrome: only gold ingots can be eaten now.",
                g.player.messages.get(g.player.messages.size() - 1).getString());

        // another syndrome, outside the hour, in the suitcase world, with the umbrella: food as usual
        for (Consumer<Game> off : List.<Consumer<Game>>of(h -> h.storm().setSyndrome(StormSyndrome.WEAKNESS),
                h -> h.storm().setNextStormTime(System.currentTimeMillis() + 7_200_000L),
                h -> h.player.m_8999_(h.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F),
                h -> h.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.BALANCE_UMBRELLA.get())))) {
            // Each condition is applied to a game already in the gold syndrome hour. The game is
            // rebuilt after the checks so the next condition starts from that same state. The same
            // gold stack can be reused because refused gold keeps its count at 1.
            off.accept(g);
            assertEquals(15, eat(g.player, new ItemStack(Items.BREAD)));
            assertEquals(10, eat(g.player, gold));
            assertEquals(1, gold.m_41613_());
            g = new Game();
            g.syndromeHour();
            g.storm().setSyndrome(StormSyndrome.GOLD_ONLY);
        }
    }

    @Test
    void theStormMaskLocksOnAndBlinds() {
        Game g = new Game();
        ServerPlayer p = g.player;
        ItemStack mask = new ItemStack(ModItems.STORM_MASK.get());
        p.m_8061_(EquipmentSlot.HEAD, mask);
        g.ticks(1);
        // One tick after the first wear, the player is left at 1 health and has f_19610_.
        assertEquals(1.0F, p.getHealth());
        assertTrue(p.hasEffect(MobEffects.f_19610_));

        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        p.f_36096_.m_142503_(mask);
        g.ticks(1);
        // The mask placed through m_142503_ is back on the head after a tick, and f_36096_ no
        // longer holds it.
        assertTrue(p.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.STORM_MASK.get()));
        assertTrue(p.f_36096_.m_142621_().m_41619_());

        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        p.setItemInHand(HAND, mask);
        // drop(true) leaves the mask in hand, and a tick later it is worn again. Health stays at
        // 1, so the first-wear damage does not repeat.
        p.drop(true);
        assertTrue(p.m_21205_().m_150930_(ModItems.STORM_MASK.get()));
        g.ticks(1);
        assertTrue(p.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.STORM_MASK.get()));
        assertEquals(1.0F, p.getHealth());

        p.m_150109_().m_6836_(5, p.m_6844_(EquipmentSlot.HEAD));
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.HOFFMAN_KNOT.get()));
        g.ticks(1);
        // Another item put on the head while the mask sits in slot 5 ends up in the main hand
        // after a tick.
        assertTrue(p.m_21205_().m_150930_(ModItems.HOFFMAN_KNOT.get()));

        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        g.ticks(1);
        assertFalse(StormMaskEvents.isMaskLocked(p));
        assertFalse(p.hasEffect(MobEffects.f_19610_));
    }

    @Test
    void theStormTimerShowsTheTimeLeft() {
        Game g = new Game();
        // 3,723,500 ms minus the few milliseconds that elapse still floors to 3723 s, which prints
        // as 1:02:03.
        g.storm().setNextStormTime(System.currentTimeMillis() + 3_723_500L);
        g.player.setItemInHand(HAND, new ItemStack(ModItems.STORM_TIMER.get()));
        g.player.useItem(HAND);
        assertEquals("Next storm in 1:02:03", g.player.messages.get(g.player.messages.size() - 1).getString());
    }
}
