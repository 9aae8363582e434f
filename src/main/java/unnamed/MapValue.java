package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.RowAccessor;

/**
 * A map read as a table: one row for each entry, in the map's order, with the entry's key in the
 * key column and its value in the value column. Made without a map, it is an empty table.
 */
public final class MapValue implements RowAccessor {

    public static final Column keyColumn = new NamedColumn("key", false);

    public static final Column valueColumn = new NamedColumn("value", false);

    private final List entries;

    public MapValue() {
        this(new HashMap());
    }

    public MapValue(Map map) {
        entries = new ArrayList(map.entrySet());
    }

    public final Object getValue(int row, Column column) {
        Map.Entry entry = (Map.Entry) entries.get(row);
        if (column == keyColumn) {
            return entry.getKey();
        }
        if (column == valueColumn) {
            return entry.getValue();
        }
        return null;
    }

    public final int size() {
        return entries.size();
    }

    public final Column[] getColumns2() {
        return new Column[] { keyColumn, valueColumn };
    }
}
