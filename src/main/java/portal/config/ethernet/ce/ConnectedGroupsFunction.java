/*
 * Groups ports by shared non-zero ids. For every table row it reads the sorted set of ValueSets in
 * DEFAULT_COLUMN. Each non-zero Integer in them maps to a sorted set of the PORT values of the
 * rows carrying it, and the result is the set of those port sets.
 */
package portal.config.ethernet.ce;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

/**
 * Computes the groups of ports that share a non-zero id.
 */
final class ConnectedGroupsFunction implements Evaluator2 {

    private Table table;

    /**
     * Constructor for ConnectedGroupsFunction.
     * 
     * @param table the table.
     */
    ConnectedGroupsFunction(Table table) {
        this.table = table;
    }


    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        final Map map;
        map = new HashMap();

        for (int i = 0; i < table.getCount(); i++) {

            // The cast requires DEFAULT_COLUMN to hold a SortedSet of ValueSet in every row.
            for (final Iterator groups = ((SortedSet) table.getValueAt(i, PortConfigFactory.DEFAULT_COLUMN))
                    .iterator(); groups.hasNext();) {
                final ValueSet localPeer = (ValueSet) groups.next();
                for (final Iterator ids = localPeer.iterator(); ids.hasNext();) {
                    final Integer localPeerId = (Integer) ids.next();
                    // Zero ids are skipped, so a row holding only zeros joins no group; for
                    // example, rows A{5}, B{5,0} and C{0} yield {{A,B}}.
                    if (localPeerId.intValue() != 0) {
                        // map the id to the set of ports
                        ((SortedSet) CollectionUtils.putIfAbsent(map, ValueHolder3.boxInt(localPeerId
                                .intValue()), new TreeSet())).add(table.getValueAt(i, CePortColumns.PORT));
                    }
                }
            }
        }

        // Collected into a HashSet, so two ids covering exactly the same ports produce one group.
        return new HashSet(map.values());
    }
}
