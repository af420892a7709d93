package us.ixdador.ancienttrees.world.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.LongList;

import org.junit.jupiter.api.Test;

import us.ixdador.stope.api.worldgen.shape.Blueprint;

/** The rules a planned tree's leaves follow: their distance to a log, and how many hold a seed. */
class TreePlanRulesTest {

    @Test
    void aLeafCountsItsDistanceToTheNearestLogThroughLeaves() {
        Blueprint plan = TreeShape.newBlueprint();
        plan.log(0, 0, 0);
        for (int x = 1; x <= 9; x++) {
            plan.leaf(x, 0, 0);
        }
        plan.log(9, 1, 0);
        plan.leaf(0, 5, 0);
        // Removing x = 5 splits the row from the first log.
        plan.removeLeaves(LongList.of(Blueprint.key(5, 0, 0)));

        Long2IntMap distance = plan.settleLeaves();

        assertEquals(1, distance.get(Blueprint.key(1, 0, 0)));
        assertEquals(4, distance.get(Blueprint.key(4, 0, 0)));
        // Cut off from the first log, these count from the log above the end of the row.
        assertEquals(4, distance.get(Blueprint.key(6, 0, 0)));
        assertEquals(1, distance.get(Blueprint.key(9, 0, 0)));
        // A leaf that no log reaches through leaves is as far as a leaf can be.
        assertEquals(7, distance.get(Blueprint.key(0, 5, 0)));
    }

    @Test
    void theSettingGivesTheSeedCountAndALuckyRollAddsOneOrTwo() {
        assertEquals(0, SeedLeaves.count(0, 0.01f));
        assertEquals(0, SeedLeaves.count(-1, 0.5f));
        // Rolls of 0.01 add two, 0.05 one and 0.5 none. A setting of 0 or below gives 0 whatever
        // the roll.
        assertEquals(5, SeedLeaves.count(3, 0.01f));
        assertEquals(4, SeedLeaves.count(3, 0.05f));
        assertEquals(3, SeedLeaves.count(3, 0.5f));
    }
}
