// Small working replacement (stubs/) for the Stope library's Blueprint: a tree's plan of log and leaf
// cells relative to its origin.
package us.ixdador.stope.api.worldgen.shape;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.LongCollection;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.class_2350;

public final class Blueprint {

    private static final String LATER = "Blueprint is filled by issue 3 (trees)";

    public Blueprint(int maxHeight, int maxDepth) {
    }

    public static long key(int x, int y, int z) {
        throw new UnsupportedOperationException(LATER);
    }

    public void log(int x, int y, int z) {
        throw new UnsupportedOperationException(LATER);
    }

    public void log(int x, int y, int z, class_2350.class_2351 axis) {
        throw new UnsupportedOperationException(LATER);
    }

    public void leaf(int x, int y, int z) {
        throw new UnsupportedOperationException(LATER);
    }

    public Long2ObjectMap<class_2350.class_2351> logs() {
        throw new UnsupportedOperationException(LATER);
    }

    public LongSet leaves() {
        throw new UnsupportedOperationException(LATER);
    }

    public boolean hasLog(long key) {
        throw new UnsupportedOperationException(LATER);
    }

    public boolean hasLeaf(long key) {
        throw new UnsupportedOperationException(LATER);
    }

    public void removeLeaves(LongCollection keys) {
        throw new UnsupportedOperationException(LATER);
    }

    public Long2IntMap settleLeaves() {
        throw new UnsupportedOperationException(LATER);
    }
}
