/*
 * Holds the item registry for the "vertin_mod" namespace: each field queues one item under a fixed
 * id, and nothing is built until the deferred register is attached to an event bus and the
 * registry event fires. Items that place blocks read the block from ModBlocks inside their
 * supplier, so the blocks must already be registered when these suppliers run. The creative tab
 * handler reads these same registry objects.
 */
package com.example.examplemod.item;

import com.example.examplemod.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every field below depends on this register, so it must stay the first static field: static
     * fields are set in source order.
     */
    public static final DeferredRegister<Item> ITEMS = 
        DeferredRegister.create(ForgeRegistries.ITEMS, "vertin_mod");

    // Register suitcase items
    public static final RegistryObject<Item> SUITCASE = ITEMS.register("suitcase",
            () -> new BlockItem(ModBlocks.SUITCASE.get(), new Item.Properties().m_41487_(1)));

    // Register spinning wheel item
    public static final RegistryObject<Item> SPINNING_WHEEL = ITEMS.register("spinning_wheel",
            () -> new BlockItem(ModBlocks.SPINNING_WHEEL.get(), new Item.Properties().m_41487_(1)));
    
    // Register balance umbrella item
    public static final RegistryObject<Item> BALANCE_UMBRELLA = ITEMS.register("balance_umbrella",
            () -> new Item(new Item.Properties().m_41487_(1)));
    
    // Register hoffman knot item
    public static final RegistryObject<Item> HOFFMAN_KNOT = ITEMS.register("hoffman_knot",
            () -> new Item(new Item.Properties().m_41487_(1)));
    
    // Register storm mask item
    public static final RegistryObject<Item> STORM_MASK = ITEMS.register("storm_mask",
            () -> new StormMaskItem(new Item.Properties().m_41503_(3)));

    /**
     * Unlike the other block items, this one gets default properties with no further property
     * call.
     */
    public static final RegistryObject<Item> WEATHER_PIGEON = ITEMS.register("weather_pigeon",
            () -> new BlockItem(ModBlocks.WEATHER_PIGEON.get(), new Item.Properties()));

    /**
     * Call this once with the mod event bus; after that the queued suppliers run during
     * registration.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
    
    // Register storm timer item
    public static final RegistryObject<Item> STORM_TIMER = ITEMS.register("storm_timer",
            () -> new StormTimerItem(new Item.Properties().m_41487_(1)));
}
