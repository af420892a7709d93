// Small working replacement (stubs/) for the Stope library's BlockRendering: keeps the blocks the mod
// renders as cutout and its block and item colour providers, by block id, for the host to read.
package us.ixdador.stope.api.client.render;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_326;

import us.ixdador.stope.api.registry.Registered;

public final class BlockRendering {

    private static final Set<class_2960> CUTOUT = ConcurrentHashMap.newKeySet();
    private static final Map<class_2960, class_322> BLOCK_COLORS = new ConcurrentHashMap<>();
    private static final Map<class_2960, class_326> ITEM_COLORS = new ConcurrentHashMap<>();

    private BlockRendering() {
    }

    public static void cutout(Registered<? extends class_2248> block) {
        CUTOUT.add(block.id());
    }

    public static void blockColor(Registered<? extends class_2248> block, class_322 color) {
        BLOCK_COLORS.put(block.id(), color);
    }

    /** The colour of the block's item. */
    public static void itemColor(Registered<? extends class_2248> block, class_326 color) {
        ITEM_COLORS.put(block.id(), color);
    }

    public static Set<class_2960> cutoutBlocks() {
        return Set.copyOf(CUTOUT);
    }

    public static Map<class_2960, class_322> blockColors() {
        return Map.copyOf(BLOCK_COLORS);
    }

    public static Map<class_2960, class_326> itemColors() {
        return Map.copyOf(ITEM_COLORS);
    }
}
