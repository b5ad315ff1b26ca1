// Stand-in for Forge's FMLEnvironment (see stubs/README.md): plain, not Forge.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    // the stand-in runs a single-player client
    public static final Dist dist = Dist.CLIENT;
}
