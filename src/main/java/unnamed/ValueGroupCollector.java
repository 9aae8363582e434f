package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Groups the rows of the chooser table by their selection: each selection value maps to the list
 * of the instances of the rows that hold it, in row order.
 */
final class ValueGroupCollector implements Evaluator2 {
    private final Table table;

    ValueGroupCollector(Table table) {
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Map groups = new HashMap();
        for (int i = 0; i < table.getRowCount(); i++) {
            Object key = table.getValue(i, MibDefinitions.CHOOSER_SELECTION);
            List members = (List) groups.get(key);
            if (members == null) {
                members = new ArrayList();
                groups.put(key, members);
            }
            members.add(table.getValue(i, Table.instanceColumn));
        }
        return groups;
    }
}
