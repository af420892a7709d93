// Small working replacement (stubs/) for the Stope library's Colormap: a PNG read from the classpath at
// assets/<ns>/<path>, sampled with coordinates wrapped to the image; the fallback colour when the image
// can't be read.
package us.ixdador.stope.api.client.render;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Colormap {

    private static final Logger LOG = LoggerFactory.getLogger(Colormap.class);

    private final @Nullable BufferedImage image;
    private final int fallback;

    private Colormap(@Nullable BufferedImage image, int fallback) {
        this.image = image;
        this.fallback = fallback;
    }

    public static Colormap of(class_2960 texture, int fallback) {
        return new Colormap(read("/assets/" + texture.getNamespace() + "/" + texture.getPath()), fallback);
    }

    private static @Nullable BufferedImage read(String resource) {
        try (InputStream in = Colormap.class.getResourceAsStream(resource)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) {
                LOG.warn("No readable PNG at {}; using the fallback colour", resource);
            }
            return image;
        } catch (IOException e) {
            LOG.warn("Could not read {}; using the fallback colour: {}", resource, e.getMessage());
            return null;
        }
    }

    /** The colour (0xRRGGBB) at column u, row v, each wrapped to the image's size. */
    public int color(int u, int v) {
        if (image == null) {
            return fallback;
        }
        return image.getRGB(Math.floorMod(u, image.getWidth()), Math.floorMod(v, image.getHeight())) & 0xFFFFFF;
    }
}
