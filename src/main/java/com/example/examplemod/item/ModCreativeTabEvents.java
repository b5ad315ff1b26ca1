/*
 * Puts the mod's items into three vanilla creative tabs as their contents are built; it listens on
 * the mod event bus, not the game bus. Each check compares the tab key by reference, so every item
 * lands in exactly one tab and appears in the order it is accepted. A tab not matched by any check
 * gets no items from this handler.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles adding mod items to creative mode tabs
 */
@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabEvents {

    @SubscribeEvent
    public static void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // Add suitcase and storm gear items
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.SUITCASE.get());
            event.m_246326_(ModItems.BALANCE_UMBRELLA.get());
            event.m_246326_(ModItems.HOFFMAN_KNOT.get());
            event.m_246326_(ModItems.STORM_MASK.get());
            event.m_246326_(ModItems.STORM_TIMER.get());
        }
        
        // Add spinning wheel
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.SPINNING_WHEEL.get());
        }
        
        // Add weather pigeon
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ModItems.WEATHER_PIGEON.get());
        }
    }
}
