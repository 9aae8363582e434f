/*
 * Presents a set of columns, each bound to a value source, as a table with a single row. Reading
 * builds that row from the current values of all sources. filterRows writes the first given row
 * back into the sources of editable columns. The of factory binds each object definition to the
 * first source the scope finds for it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;

public final class PublisherValueMap
implements RowSource {
    /**
     * A HashMap keyed by column, so column and value order follow hash order rather than insertion
     * order, and putting a column again replaces its source.
     */
    private final Map map = new HashMap();

    public static PublisherValueMap of(Scope scope, ObjectDef ... objectDefs) {
        PublisherValueMap valueMap = new PublisherValueMap();
        for (ObjectDef objectDef : objectDefs) {
            valueMap.put(objectDef, scope.queryFirst(objectDef));
        }
        return valueMap;
    }

    public final void put(Column column, ValueSource2 valueSource) {
        this.map.put(column, valueSource);
    }

    @Override
    public final Column[] getColumns3() {
        return (Column[])this.map.keySet().toArray(new Column[0]);
    }

    @Override
    public final List getRows2() {
        ValueMap valueMap = new ValueMap();
        // Values are read at call time, so each call takes a new snapshot of the sources.
        for (Map.Entry entry : (Set<Map.Entry>)this.map.entrySet()) {
            valueMap.put((Column)entry.getKey(), ((ValueSource2)entry.getValue()).getValue());
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new RowMap(valueMap));
        return arrayList;
    }

    @Override
    public final List filterRows(List list) {
        new ValueMap();
        // An empty list writes nothing, and only the first row is used, with any further rows
        // ignored.
        if (list.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>)this.map.entrySet()) {
                // Columns that are not editable are skipped, so their sources never receive values
                // from here.
                if (!((Column)entry.getKey()).isEditable()) continue;
                ((ValueSource2)entry.getValue()).matches(((RowMap)list.get(0)).get((Column)entry.getKey()));
            }
        }
        return null;
    }

    /**
     * Every bound source must also be an Observable, or toArray throws ArrayStoreException.
     */
    public final Observable[] getChildSources() {
        return (Observable[])this.map.values().toArray(new Observable[0]);
    }

    @Override
    public final Integer getCount() {
        return null;
    }
}
