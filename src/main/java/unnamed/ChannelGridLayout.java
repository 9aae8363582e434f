package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Lays the channels out one a row from a first row down, the label in the given column and the
 * field in the next; rows are the given step apart. A channel takes the next row the first time
 * it is placed, so channels are placed in the order they are asked for.
 */
final class ChannelGridLayout extends ChannelLayout {
    private final PortTableFactory model;
    private final int firstRow;
    private final int column;
    private final int step;
    private final Map rows = new IdentityHashMap();

    ChannelGridLayout(PortTableFactory model, int firstRow, int column, int step) {
        this.model = model;
        this.firstRow = firstRow;
        this.column = column;
        this.step = step;
    }

    private int rowOf(ViewModel channel) {
        Integer row = (Integer) rows.get(channel);
        if (row == null) {
            row = new Integer(firstRow + rows.size() * step);
            rows.put(channel, row);
        }
        return row.intValue();
    }

    final GridPosition labelCell(ViewModel channel) {
        return new GridPosition(rowOf(channel), column);
    }

    final GridPosition fieldCell(ViewModel channel) {
        return new GridPosition(rowOf(channel), column + 1);
    }
}
