// Small working replacement (stubs/) for the Stope library's Blueprint: a tree's plan of log cells
// (with their axis) and leaf cells, relative to the origin and keyed with BlockPos's own long packing.
// Cells above its height or beyond its horizontal depth are dropped. A log takes its cell from a leaf;
// a leaf never replaces a log.
package us.ixdador.stope.api.worldgen.shape;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayFIFOQueue;
import it.unimi.dsi.fastutil.longs.LongCollection;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.class_2338;
import net.minecraft.class_2350;

public final class Blueprint {

    /** A leaf's greatest distance from a log, as leaves count it. */
    private static final int MAX_DISTANCE = 7;

    private final int maxHeight;
    private final int maxDepth;
    private final Long2ObjectMap<class_2350.class_2351> logs = new Long2ObjectOpenHashMap<>();
    private final LongSet leaves = new LongOpenHashSet();

    /** Cells from the origin's layer up to {@code maxHeight - 1}, and within {@code maxDepth} on x and z. */
    public Blueprint(int maxHeight, int maxDepth) {
        this.maxHeight = maxHeight;
        this.maxDepth = maxDepth;
    }

    public static long key(int x, int y, int z) {
        return class_2338.asLong(x, y, z);
    }

    private boolean inside(int x, int y, int z) {
        return y >= 0 && y < maxHeight && Math.abs(x) <= maxDepth && Math.abs(z) <= maxDepth;
    }

    /** An upright log. */
    public void log(int x, int y, int z) {
        log(x, y, z, class_2350.class_2351.Y);
    }

    public void log(int x, int y, int z, class_2350.class_2351 axis) {
        if (inside(x, y, z)) {
            long key = key(x, y, z);
            leaves.remove(key);
            logs.put(key, axis);
        }
    }

    public void leaf(int x, int y, int z) {
        if (inside(x, y, z) && !logs.containsKey(key(x, y, z))) {
            leaves.add(key(x, y, z));
        }
    }

    public Long2ObjectMap<class_2350.class_2351> logs() {
        return logs;
    }

    public LongSet leaves() {
        return leaves;
    }

    public boolean hasLog(long key) {
        return logs.containsKey(key);
    }

    public boolean hasLeaf(long key) {
        return leaves.contains(key);
    }

    public void removeLeaves(LongCollection keys) {
        leaves.removeAll(keys);
    }

    /**
     * Each leaf's distance to the nearest log through leaves: 1 beside a log, and 7 for a leaf that
     * is farther or that no log reaches.
     */
    public Long2IntMap settleLeaves() {
        Long2IntMap distance = new Long2IntOpenHashMap();
        LongArrayFIFOQueue queue = new LongArrayFIFOQueue();
        for (long log : logs.keySet()) {
            reach(log, 1, distance, queue);
        }
        while (!queue.isEmpty()) {
            long leaf = queue.dequeueLong();
            int next = distance.get(leaf) + 1;
            if (next < MAX_DISTANCE) {
                reach(leaf, next, distance, queue);
            }
        }
        for (long leaf : leaves) {
            distance.putIfAbsent(leaf, MAX_DISTANCE);
        }
        return distance;
    }

    /** Gives the unreached leaves beside {@code from} the distance {@code d}. */
    private void reach(long from, int d, Long2IntMap distance, LongArrayFIFOQueue queue) {
        for (class_2350 dir : class_2350.values()) {
            long next = class_2338.method_10060(from, dir);
            if (leaves.contains(next) && !distance.containsKey(next)) {
                distance.put(next, d);
                queue.enqueue(next);
            }
        }
    }
}
