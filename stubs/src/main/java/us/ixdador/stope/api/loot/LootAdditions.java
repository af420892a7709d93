// Small working replacement (stubs/) for the Stope library's LootAdditions: extra tables rolled into
// loot tables, and brushed archaeology loot replaced at a chance, each behind a gate; the host asks
// which tables a chest rolls and what a brush yields.
package us.ixdador.stope.api.loot;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5819;

public final class LootAdditions {

    private record TableRoll(class_2960 target, class_2960 table, BooleanSupplier gate) {
    }

    private record BrushReplacement(class_2960 target, float chance, Function<class_5819, class_1799> replacement,
            BooleanSupplier gate) {
    }

    private static final List<TableRoll> ROLLS = new CopyOnWriteArrayList<>();
    private static final List<BrushReplacement> BRUSHED = new CopyOnWriteArrayList<>();

    private LootAdditions() {
    }

    /** One extra roll of {@code table} whenever {@code target} is rolled and the gate is open. */
    public static void addTableRoll(class_2960 target, class_2960 table, BooleanSupplier gate) {
        ROLLS.add(new TableRoll(target, table, gate));
    }

    /** Brushing {@code target} yields the replacement instead, at {@code chance}, while the gate is open. */
    public static void replaceBrushed(class_2960 target, float chance, Function<class_5819, class_1799> replacement,
            BooleanSupplier gate) {
        BRUSHED.add(new BrushReplacement(target, chance, replacement, gate));
    }

    /** The extra tables rolled into {@code target} now, in the order added; gates are read now. */
    public static List<class_2960> tableRolls(class_2960 target) {
        return ROLLS.stream()
                .filter(r -> r.target().equals(target) && r.gate().getAsBoolean())
                .map(TableRoll::table)
                .toList();
    }

    /**
     * What brushing {@code target} yields in place of its loot: the replacement's stack (maybe empty) when a
     * draw falls under its chance and its gate is open, else nothing and the table's own loot stays.
     */
    public static Optional<class_1799> brushed(class_2960 target, class_5819 random) {
        for (BrushReplacement b : BRUSHED) {
            if (b.target().equals(target) && random.method_43057() < b.chance() && b.gate().getAsBoolean()) {
                return Optional.of(b.replacement().apply(random));
            }
        }
        return Optional.empty();
    }
}
