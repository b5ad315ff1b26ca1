// Stand-in for Forge's ForgeRegistries (see stubs/README.md): plain, not Forge.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only six vanilla entries, while Forge's registries hold every game entry and reject
 * register calls outside registration events.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();

    // the game's own entries that the mod names
    static {
        BLOCKS.register(vanilla("air"), Blocks.AIR);
        BLOCKS.register(vanilla("water"), Blocks.WATER);
        BLOCKS.register(vanilla("stone"), Blocks.STONE);
        BLOCKS.register(vanilla("bedrock"), Blocks.f_50752_);
        ITEMS.register(vanilla("gold_ingot"), Items.f_42417_);
        ITEMS.register(vanilla("bread"), Items.BREAD);
    }

    private static ResourceLocation vanilla(String path) {
        return new ResourceLocation("minecraft", path);
    }
}
