package us.ixdador.ancienttrees.world.feature.shape;

import net.minecraft.util.RandomSource;

import us.ixdador.ancienttrees.world.feature.TreeShape_forge;
import us.ixdador.stope.api.worldgen.shape.Blueprint;
import us.ixdador.stope.api.worldgen.shape.ShapeKit;

public final class EwcalyShape_forge implements TreeShape_forge {
  @Override
  public Blueprint plan(RandomSource r) {
    Blueprint b = TreeShape_forge.newBlueprint();

    // Two of seven rolls (0 or 1) pick the large variant, which grows taller and carries the large
    // straight branches.
    boolean large = r.m_188503_(7) <= 1;
    // Heights run 8 to 31 for the large variant and 8 to 25 otherwise.
    int h = large ? r.m_188503_(24) + 8 : r.m_188503_(18) + 8;
    // Leaf blobs grow wider on taller trees; large trees qualify from 13, others from 18.
    boolean bigBlobs = large ? h >= 13 : h >= 18;

    // Size only ever grows going up the crown, so higher layers are never narrower than lower
    // ones.
    int size = 1;
    for (int y = h / 2; y <= h; y++) {
      if (r.m_188503_(20) == 0) size = Math.max(size, 2);
      if (y > 10 && y < 20 && r.m_188503_(4) == 0) size = Math.max(size, 2);
      // From height 20 the crown is always size 3, which makes the layers round.
      if (y >= 20) size = 3;
      // The top layer is always placed; lower layers appear on about two rolls in five.
      if (y == h || r.m_188503_(5) > 2) canopyLayer(b, y, size);
    }
    if (size == 1) ShapeKit.plus(b, 0, h + 1, 0);
    else ShapeKit.roundedSquare(b, 0, h + 1, 0, 2);

    int yMin = h / 2;
    // Branches stop below the top: 5 short of it for large trees, 3 for others.
    int yMax = h - (large ? 5 : 3);
    int rarity = large ? 9 : 11;
    for (int by = yMin; by <= yMax; by++) {
      for (ShapeKit.Dir d : ShapeKit.DIRECTIONS) {
        if (r.m_188503_(rarity) != 0) continue;
        if (large) largeBranch(b, d, by, bigBlobs);
        else normalBranch(b, r, d, by, bigBlobs);
      }
    }

    // Stem logs go in last so they overwrite any leaves the crown or branches put on the centre
    // column.
    for (int y = 0; y <= h; y++) b.log(0, y, 0);   // cut in after branches
    // Fray runs after every log and leaf is placed, so it sees the whole tree.
    ShapeKit.fray(b, r, Shapes.FRAY);
    return b;
  }

  /** One crown layer: a round layer at size 3, otherwise a square. */
  private static void canopyLayer(Blueprint b, int y, int size) {
    if (size == 3) ShapeKit.roundLayer(b, 0, y, 0, size);
    else ShapeKit.square(b, 0, y, 0, size);
  }

  /** A 5-step rising branch that drifts outward at random, with a leaf blob at its fourth step. */
  private static void normalBranch(Blueprint b, RandomSource r, ShapeKit.Dir d, int level, boolean bigBlobs) {
    int x = 0, z = 0, y = level;
    for (int i = 0; i < 5; i++) {
      // Each axis drifts outward on one roll in three, so a branch may rise straight up for
      // several steps.
      if (d.dx() != 0 && r.m_188503_(3) == 0) x += d.dx();
      if (d.dz() != 0 && r.m_188503_(3) == 0) z += d.dz();
      y++;
      // The log axis follows only the axes the branch has actually left the stem on.
      b.log(x, y, z, ShapeKit.axisOf(x == 0 ? 0 : d.dx(), z == 0 ? 0 : d.dz()));
      if (i == 3) blob(b, x, y, z, bigBlobs);
    }
  }

  /** An 8-step straight rising branch, with leaf blobs at its fourth and seventh steps. */
  private static void largeBranch(Blueprint b, ShapeKit.Dir d, int level, boolean bigBlobs) {
    int x = 0, z = 0, y = level;
    for (int i = 0; i < 8; i++) {
      x += d.dx();
      z += d.dz();
      y++;
      b.log(x, y, z, ShapeKit.axisOf(d));
      if (i == 3 || i == 6) blob(b, x, y, z, bigBlobs);
    }
  }

  /** A leaf blob: a rounded square with smaller layers above and below, wider when big. */
  private static void blob(Blueprint b, int x, int y, int z, boolean big) {
    if (big) {
      ShapeKit.roundedSquare(b, x, y, z, 3);
      ShapeKit.roundedSquare(b, x, y + 1, z, 2);
      ShapeKit.roundedSquare(b, x, y - 1, z, 2);
    } else {
      ShapeKit.roundedSquare(b, x, y, z, 2);
      ShapeKit.plus(b, x, y + 1, z);
      ShapeKit.plus(b, x, y - 1, z);
    }
  }
}
