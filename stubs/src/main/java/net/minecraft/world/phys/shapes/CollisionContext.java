// Stand-in for Minecraft's CollisionContext (see stubs/README.md): plain, not the game.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
