package us.ixdador.ancienttrees.forge;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import us.ixdador.ancienttrees.AncientTrees;
import us.ixdador.ancienttrees.client.AncientTreesClient;

/**
 * Forge entrypoint: runs the common init, and the client init on the client dist.
 */
@Mod("ancienttrees")
public final class AncientTreesForge {
    /**
     * The common init runs first, then the client init, which runs only on the client dist so a
     * dedicated server never loads client classes.
     */
    public AncientTreesForge() {
        AncientTrees.init("forge");

        if (FMLEnvironment.dist == Dist.CLIENT) {
            AncientTreesClient.init();
        }
    }
}
