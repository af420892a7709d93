package us.ixdador.ancienttrees.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ForgeLauncher;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

import us.ixdador.stope.api.client.config.ConfigScreens;
import us.ixdador.stope.api.client.render.BlockRendering;

/** The mod started the way Forge starts it on the client dist: the client init follows the common one. */
class ForgeClientStartTest {

    @Test
    void clientDistRunsTheClientInit() throws Exception {
        // The second argument names the @Mod class to start.
        ForgeLauncher.main(new String[] {"client", AncientTreesForge.class.getName()});

        assertEquals(Dist.CLIENT, FMLEnvironment.dist);
        // Only the client init fills the cutout set, so 52 shows it ran.
        assertEquals(52, BlockRendering.cutoutBlocks().size());
        assertTrue(ConfigScreens.open("ancienttrees", null).isPresent());
    }
}
