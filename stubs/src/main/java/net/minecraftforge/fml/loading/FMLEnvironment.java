// Stand-in for Forge's FMLEnvironment (see stubs/README.md): plain, not Forge.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Always CLIENT here; Forge sets it from the side the game launched on.
     */
    public static final Dist dist = Dist.CLIENT;
}
