// Stand-in for Minecraft's Fluids (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid();
    public static final FlowingFluid f_76193_ = new FlowingFluid();
}
