/*
 * Mutable map from columns to cell values, filled by column, from a map, another ValueMap, a pair,
 * or by copying a table row.
 */
package portal.publishers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.IntHolder;
import unnamed.Pair;

public final class ValueMap {
    final Map entries = new HashMap();

    public ValueMap() {}

    /**
     * The entries are copied, so later changes to the given map do not show here.
     */
    public ValueMap(Map map) {
        entries.putAll(map);
    }

    public ValueMap(ValueMap source) {
        entries.putAll(source.entries);
    }

    /**
     * Holds one entry, with the pair's first part as the key.
     */
    public ValueMap(Pair pair) {
        entries.put(pair._x, pair._y);
    }

    public final void put(Column key, Object value) {
        entries.put(key, value);
    }

    public final void putInt(Column key, int value) {
        entries.put(key, new IntHolder(value));
    }

    public final Object get(Column key) {
        return entries.get(key);
    }

    public final Object getOrDefault(Column key, Object def) {
        return CollectionUtils.getOrDefault(entries, key, def);
    }

    /**
     * Stores the row's value for each of the table's columns, overwriting earlier values; columns
     * not in the table keep theirs.
     */
    public final void copyRow(Table source, int index) {
        Column cols[] = source.getColumns();
        for(int i=0; i<cols.length; i++) {
            Column key = cols[i];
            Object value = source.getValue(index, key);
            entries.put(key, value);
        }
    }

    /**
     * Keeps the first row's value where both rows agree, otherwise stores value; e.g. 3 and 3 keep
     * 3, while 3 and 4 store value. The first row's value must be non-null.
     */
    public final void putIfChanged(PublishedRowNode node, RowMap first, RowMap second, Object value) {
        Object v0;
        if((v0 = first.get(node)).equals(second.get(node)))
            put(node, v0);
        else
            put(node, value);
    }

    public final boolean contains(Column key) {
        return entries.containsKey(key);
    }

    /**
     * Entries of m overwrite values already held for the same columns.
     */
    public final void putAll(ValueMap m) {
        for(Iterator it = m.entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            entries.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * The HashMap's live key set, so removing from it removes entries.
     */
    public final Set getColumns() {
        return entries.keySet();
    }

    /** The columns held, as getColumns(). */
    public final Set getEntries() {
        return getColumns();
    }

    public final boolean containsKey(Column key) {
        return contains(key);
    }

    /** The following store one value, as put. */
    public final void setValue(Column key, Object value) {
        put(key, value);
    }

    public final void set(Column key, Object value) {
        put(key, value);
    }

    /** The following copy every column of a row, as copyRow. */
    public final void loadRow(Table source, int index) {
        copyRow(source, index);
    }

    public final void setRow(Table source, int index) {
        copyRow(source, index);
    }
}
