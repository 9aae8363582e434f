package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.TableColumns;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.TableSource;
import portal.publishers.Observable;

import unnamed.Pair;
import unnamed.CollectionUtils;

/**
 * Maps a key column to a pair of columns and back, using override definitions and defaults.
 */
final class RowMappingTransform implements TableSource {

    //
    // members
    //
    private final TableColumns columns;
    private final PublishedRowNode columnX;
    private final PublishedRowNode columnY;
    private final PublishedRowNode keyColumn;
    private final Map overrides;
    private final Map lookup;

    private final Object defaultX;
    private final Object anyX;
    private final Object defaultY;
    private final Object anyY;

    /**
     * Creates new instance.
     * 
     * @param columns the working set of columns.
     * @param keyColumn the column interpreted as the row key.
     * @param columnX the first of the two columns.
     * @param columnY the second of the two columns.
     * @param overrides override definitions.
     * @param defaultX the value of X to use for all rows not in the override definitions.
     * @param anyX value of X used for all second key matches.
     * @param defaultY the value of Y to use for all rows not in the override definitions.
     * @param anyY value of Y used for all second key matches.
     * @return the correction.
     */
    public static TableSource create(TableColumns columns,
            PublishedRowNode keyColumn, PublishedRowNode columnX, PublishedRowNode columnY,
            Map overrides, Object defaultX, Object anyX, Object defaultY, Object anyY) {
        // The factory takes the key column before the two columns, and the constructor takes it
        // after them.
        return new RowMappingTransform(columns, columnX, columnY, keyColumn, overrides, defaultX, anyX, defaultY,
                anyY);
    }

    /**
     * Constructor.
     * 
     * @param columns the working set of columns.
     * @param columnX the first of the two columns.
     * @param columnY the second of the two columns.
     * @param keyColumn the column interpreted as the row key.
     * @param overrides override definitions.
     * @param defaultX the value of X to use for all rows not in the override definitions.
     * @param anyX value of X used for all second key matches.
     * @param defaultY the value of Y to use for all rows not in the override definitions.
     * @param anyY value of Y used for all second key matches.
     */
    private RowMappingTransform(TableColumns columns, PublishedRowNode columnX,
            PublishedRowNode columnY, PublishedRowNode keyColumn, Map overrides, Object defaultX, Object anyX,
            Object defaultY, Object anyY) {
        this.columns = columns;

        this.columnX = columnX;
        this.columnY = columnY;
        this.keyColumn = keyColumn;
        this.overrides = overrides;
        // The inverted map finds a key from its pair; keys sharing a pair collapse into one entry.
        lookup = CollectionUtils.invertMap(this.overrides);

        this.defaultX = defaultX;
        this.anyX = anyX;
        this.defaultY = defaultY;
        this.anyY = anyY;
    }//end ctor

    /** @see portal.publishers.TableSource#getOperands() */
    public Observable[] getOperands() {
        return new Observable[] {columns};
    }

    /** @see portal.publishers.TableSource#getCount() */
    public Integer getCount() {
        // A null count leaves the row count to the columns.
        return null;
    }

    /**
     * Writes the key matching each row's pair of values back into the columns.
     */
    public List rowsWith(List rows, Object identity) {
        // Rows must hold at least as many entries as the columns have rows.
        for (int i = 0; i < columns.getCount(); i++) {
            final RowMap place;
            (place = (RowMap) rows.get(i)).setRow(columns, i);

            Object key;
            Object value;
            Object match;

            key = place.get(columnX);
            value = place.get(columnY);
            // direct match
            if ((match = lookup.get(Pair.create(key, value))) != null) {
                columns.setValueAt(i, keyColumn, match);
            } else if ((match = lookup.get(Pair.create(key, anyY))) != null) {
                columns.setValueAt(i, keyColumn, match);
            } else if ((match = lookup.get(Pair.create(anyX, value))) != null) {
                columns.setValueAt(i, keyColumn, match);
            }
        }

        // Results are written straight into the columns, so nothing is returned.
        return null;
    }

    /** @see portal.publishers.TableSource#rowsFor(java.lang.Object) */
    public List rowsFor(Object identity) {
        Pair denotation;

        final List result;
        result = new ArrayList();

        for (final RowMap each : (List<RowMap>) RowMap.getRows(columns)) {

            // for the standard value, use the default across the board
            if ((denotation = (Pair) overrides.get(each.get(keyColumn))) == null) {
                result.add(each.set(columnX, defaultX).set(columnY, defaultY));
            } else {
                result.add(each.set(columnX, denotation._x).set(columnY, denotation._y));
            }

        }

        return result;
    }

}
