// Stand-in for Forge's FMLEnvironment: the side the loader set before mods are constructed.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {

    private FMLEnvironment() {
    }

    public static Dist dist = Dist.DEDICATED_SERVER;
}
