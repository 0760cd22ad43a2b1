// Stand-in for Forge's net.minecraftforge.fml.loading.FMLEnvironment: the physical side the host runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by the loader's launch; a host that was never launched counts as a dedicated server. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
