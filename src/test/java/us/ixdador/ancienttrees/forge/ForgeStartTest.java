/*
 * Launches Forge as a dedicated server and checks that the common init ran and the client init did
 * not. System.err is captured for the whole launch so the startup message can be searched for. It
 * is restored in finally, so later tests print normally even if the launch throws.
 */
package us.ixdador.ancienttrees.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_7923;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ForgeLauncher;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

import us.ixdador.ancienttrees.ModConstants;
import us.ixdador.stope.api.client.render.BlockRendering;

/** The mod started the way Forge starts it: the @Mod class named by mods.toml, on a dedicated server. */
class ForgeStartTest {

    @Test
    void dedicatedServerRunsTheCommonInit() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // Autoflush makes each write reach the buffer before the search below.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            // The second argument names the @Mod class the launcher should start.
            ForgeLauncher.main(new String[] {"server", AncientTreesForge.class.getName()});
        } finally {
            System.setErr(err);
        }

        assertEquals(Dist.DEDICATED_SERVER, FMLEnvironment.dist);
        // The supplier puts the captured output into the failure message only when the assertion
        // fails.
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("Ancient Trees initialized on forge"), log::toString);
        assertNotNull(class_7923.FEATURE.get(ModConstants.id("acemus_tree")));
        // The client init stays off a dedicated server.
        assertTrue(BlockRendering.cutoutBlocks().isEmpty());
    }
}
