package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.class_5819;

import us.ixdador.ancienttrees.world.feature.TreeShape;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

/** Tuopa: a short tree whose canopy width and height grow with its
 *  flare count, with an optional one-block lean over the upper third
 *  of the trunk and a few small side bulges. */
public final class TuopaShape implements TreeShape {

    @Override
    public Blueprint plan(class_5819 r) {
        Blueprint b = TreeShape.newBlueprint();
        // Each term adds at most one, so flares is always 1 to 4. The two nextInt(7) < 2 terms
        // each hit with odds 2/7.
        int flares = 1
            + (r.method_43048(7) < 2 ? 1 : 0)
            + (r.method_43048(7) < 2 ? 1 : 0)
            + (r.method_43056() ? 1 : 0);
        // Total height scales with the flare count.
        int totalHeight = 6 * flares + r.method_43048(3) - 1;
        boolean wideTop = r.method_43056();

        // Centerline: some trees lean one block over the upper third.
        Lean lean = new Lean(
            r.method_43057() < LEAN_CHANCE
                ? ShapeKit.DIRECTIONS.get(r.method_43048(8))
                : ShapeKit.NONE,
            totalHeight - totalHeight / 3);

        // Mass + rings that ride the lean.
        for (int y = 3; y <= totalHeight + 1; y++) {
            int ox = lean.dx(y);
            int oz = lean.dz(y);
            boolean wide = wideTop && y > 3 && y < totalHeight - 1;
            layer(b, flares, y, ox, oz, wide);
        }

        // Leaning trunk: same column moved wholesale to the leaning cell.
        for (int y = 0; y <= totalHeight; y++) {
            b.log(lean.dx(y), y, lean.dz(y));
            // One extra block joins the straight part to the leaned part.
            if (y == lean.from() + 1 && lean.dir() != ShapeKit.NONE) {
                // At from + 1 the log has already moved over, so this fills the unshifted cell and
                // keeps the trunk connected.
                b.log(0, y, 0);
            }
        }

        // Bulges: a flat squared branch on one direction.
        int bulges = MIN_BULGES + r.method_43048(MAX_BULGES - MIN_BULGES + 1);
        for (int i = 0; i < bulges; i++) {
            // A tree 6 or less tall gets no bulges.
            if (totalHeight <= 6) break; // not enough height
            // The guard above keeps the bound totalHeight - 5 at 2 or more, so bulges sit at
            // heights 4 to totalHeight - 2. For example, height 11 gives 4 to 9.
            int by = 4 + r.method_43048(totalHeight - 5);

            ShapeKit.Dir dir = ShapeKit.DIRECTIONS.get(r.method_43048(8));
            // A lone thin tree gets a short stub; anything wider or
            // larger sends it out 1-2 blocks.
            int reach = (!wideTop && flares < 2) ? 1 : 1 + r.method_43048(2);
            // The bulge follows the lean at its own height, so it stays attached to the shifted
            // trunk.
            int bx = dir.dx() * reach + lean.dx(by);
            int bz = dir.dz() * reach + lean.dz(by);
            ShapeKit.roundedSquare(b, bx, by, bz, 1);
            ShapeKit.plus(b, bx, by + 1, bz);
        }

        ShapeKit.fray(b, r, 0.17999999F);

        return b;
    }

    /** Places one horizontal layer of the canopy at height y, centered
     *  on the (possibly leaned) trunk; larger flare counts add wider
     *  rings over set height ranges. */
    private static void layer(Blueprint b, int flares, int y,
                              int ox, int oz, boolean wide) {
        ShapeKit.plus(b, ox, y, oz);
        if (wide)               ShapeKit.square(b, ox, y, oz, 1);
        switch (flares) {
            case 1: // plus shape only
                break;
            case 2:
                if (y == 7) ShapeKit.square(b, ox, y, oz, 1);
                if (y >= 4 && y <= 11) ShapeKit.roundedSquare(b, ox, y, oz, 2);
                break;
            case 3:
                if (y >= 4 && y <= 18) ShapeKit.roundedSquare(b, ox, y, oz, 2);
                break;
            // Only flares 4 reaches here. Its ranges fit heights 23 to 25, and y = 24 is drawn
            // only on trees at least 23 tall.
            default:
                if (y <= 14) ShapeKit.square(b, ox, y, oz, 1);
                if (y == 5 || y == 24) ShapeKit.roundedSquare(b, ox, y, oz, 2);
                if (y >= 6 && y <= 23) ShapeKit.roundedSquare(b, ox, y, oz, 3);
                break;
        }
    }

    private static final float LEAN_CHANCE = 0.40f;
    private static final int MIN_BULGES = 2;
    private static final int MAX_BULGES = 5;

    /** Horizontal trunk offset: every block above height {@code from}
     *  is shifted one step in {@code dir}. */
    private record Lean(ShapeKit.Dir dir, int from) {
        /**
         * Heights at or below from return 0, and ShapeKit.NONE gives no shift at any height.
         */
        int dx(int y) { return y > from ? dir.dx() : 0; }
        int dz(int y) { return y > from ? dir.dz() : 0; }
    }
}
