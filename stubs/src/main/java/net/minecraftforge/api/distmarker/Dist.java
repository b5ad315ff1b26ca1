// Stand-in for Forge's Dist (see stubs/README.md): plain, not Forge.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
