package wmt.common.components;

import portal.publishers.OverrideTable;
import syviza.definition.ObjectDef;

/**
 * A category of the data a timeline period holds: events (primary), configuration and
 * hardware/software events (secondary), error performance counters (tertiary), received
 * signal levels (quaternary), bit error ratios (quinary) and rates (senary). The row categories
 * build their data from a row of the performance table, whose columns are, in order: the
 * period's date, the invalid and partial flags, six error counters, the background block error
 * ratio, the frame loss seconds, the level minimum, maximum and mean, and the bit error ratio
 * minimum, maximum and mean.
 */
public final class ModelType {

    public static final ModelType primaryType = new ModelType("Events", 0);
    public static final ModelType secondaryType = new ModelType("ChangeEvents", 0);
    public static final ModelType tertiaryType = new ModelType("ErrorPerformance", 1);
    public static final ModelType quaternaryType = new ModelType("SignalLevel", 2);
    public static final ModelType quinaryType = new ModelType("BitErrorRatio", 3);
    public static final ModelType senaryType = new ModelType("Rates", 0);

    private static final int INVALID = 1;
    private static final int PARTIAL = 2;
    private static final int COUNTERS = 3;
    private static final int RATIO = 9;
    private static final int FRAME_LOSS = 10;
    private static final int LEVELS = 11;
    private static final int ERROR_RATIOS = 14;
    private static final double LEVEL_LOW = -100.0d;
    private static final double LEVEL_HIGH = -20.0d;

    private final String name;
    private final int rowKind;

    private ModelType(String name, int rowKind) {
        this.name = name;
        this.rowKind = rowKind;
    }

    /** The data of this category in the given row; only the row categories have any. */
    public final Model createModel(OverrideTable table, int row, ObjectDef[] columns) {
        boolean valid = !flag(table.getValue(row, columns[INVALID]));
        boolean complete = !flag(table.getValue(row, columns[PARTIAL]));
        switch (rowKind) {
        case 1:
            return new PeriodData(count(table, row, columns[COUNTERS]),
                count(table, row, columns[COUNTERS + 1]), count(table, row, columns[COUNTERS + 2]),
                count(table, row, columns[COUNTERS + 3]), count(table, row, columns[COUNTERS + 4]),
                count(table, row, columns[COUNTERS + 5]), number(table.getValue(row, columns[RATIO])),
                (long)number(table.getValue(row, columns[FRAME_LOSS])), valid, complete);
        case 2:
            return new PeriodRslData(number(table.getValue(row, columns[LEVELS])),
                number(table.getValue(row, columns[LEVELS + 1])),
                number(table.getValue(row, columns[LEVELS + 2])), LEVEL_LOW, LEVEL_HIGH, valid);
        case 3:
            return new HighLowValue(number(table.getValue(row, columns[ERROR_RATIOS])),
                number(table.getValue(row, columns[ERROR_RATIOS + 1])),
                number(table.getValue(row, columns[ERROR_RATIOS + 2])), valid, complete);
        default:
            throw new IllegalArgumentException(name + " data is not read from table rows");
        }
    }

    private static int count(OverrideTable table, int row, ObjectDef column) {
        return (int)number(table.getValue(row, column));
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number)value).doubleValue() : 0.0d;
    }

    private static boolean flag(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean)value).booleanValue();
        }
        return value instanceof Number && ((Number)value).intValue() != 0;
    }

    public final String toString() {
        return name;
    }
}
