/*
 * Groups the source table's rows by their values in the key columns. It returns a HashMap from
 * each list of key values to the list of RowMaps that share those values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

final class GroupByCollector implements Evaluator2
{
    private Table source;
    private KeyedTableSource keys;
    
    GroupByCollector(final KeyedTableSource keys, final Table source) {
        super();
        this.keys = keys;
        this.source = source;
    }
    
    public final Object evaluate(final ValueSource2[] array) {
        final HashMap hashMap = new HashMap();
        for (int i = 0; i < this.source.getRowCount(); ++i) {
            final RowMap rowMap = new RowMap(this.source, i);
            final ArrayList list = new ArrayList();
            final Column[] keyColumns;
            // Keys are ArrayLists, so two rows share a group when their key values are equal
            // element by element, in column order. An empty key-column array puts every row in one
            // group under an empty list.
            final int length = (keyColumns = this.keys.columns).length;
            for (int j = 0; j < length; ++j) {
                list.add(rowMap.get(keyColumns[j]));
            }
            ((List)CollectionUtils.putIfAbsent(hashMap, list, new ArrayList())).add(rowMap);
        }
        return hashMap;
    }
}
