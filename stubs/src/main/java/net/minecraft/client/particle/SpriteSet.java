// Stand-in for Minecraft's SpriteSet (see stubs/README.md): plain, not the game.
package net.minecraft.client.particle;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** The textures listed by a particle's JSON. */
public record SpriteSet(List<ResourceLocation> textures) {
}
