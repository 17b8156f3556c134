// Stand-in for Forge's FMLEnvironment: the client runs.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    /**
     * Always CLIENT here, unlike Forge, where it is set from the side the game launched as.
     */
    public static final net.minecraftforge.api.distmarker.Dist dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
}
