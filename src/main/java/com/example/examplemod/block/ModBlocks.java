/*
 * Registers three blocks (a suitcase, a spinning wheel and a weather pigeon) with the block
 * registry under the "vertin_mod" namespace. Each entry holds a supplier that builds the block
 * with its own chained properties. The block objects are filled in only after register hands
 * BLOCKS to an event bus.
 */
package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Registry names below, such as "suitcase", are combined with this namespace, so they must be
     * unique within it.
     */
    public static final DeferredRegister<Block> BLOCKS = 
        DeferredRegister.create(ForgeRegistries.BLOCKS, "vertin_mod");
    
    /**
     * The lambda defers construction, so the SuitcaseBlock instance is created only when the
     * registry asks for it.
     */
    public static final RegistryObject<Block> SUITCASE = 
        BLOCKS.register("suitcase", 
            () -> new SuitcaseBlock(BlockBehaviour.Properties.m_284310_()
                .m_60978_(0.25f)
                .m_60918_(SoundType.f_56736_)
                .m_60955_()));
    
    public static final RegistryObject<Block> SPINNING_WHEEL = 
        BLOCKS.register("spinning_wheel", 
            () -> new SpinningWheelBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(3.0f, 6.0f)
                .m_60999_()
                .m_60918_(SoundType.f_56743_)
                .m_60955_()));
    
    public static final RegistryObject<Block> WEATHER_PIGEON = 
        BLOCKS.register("weather_pigeon", 
            () -> new WeatherPigeonBlock(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0f)
                .m_60953_(state -> 14)
                .m_60955_()));
    
    /**
     * Must be called with the mod's event bus during setup, or none of the RegistryObject fields
     * above will resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
