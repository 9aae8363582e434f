/*
 * Evaluator that builds a map of object definitions. It asks the registry for the collection
 * matching the bound definition's object id and the source filtered by the scope's context. It
 * then keeps only the enabled definitions whose oid is in the alarm oid set taken from the table.
 * All inputs come from the fields set in the constructor.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;

import unnamed.ComponentState;
import unnamed.ObjectDefinitionRegistry;
import unnamed.Scope;
import unnamed.AlarmTreePublisher;
import unnamed.FilterableSource;

import unnamed.ObjectDefinition;

final class FilteredResultTask implements Evaluator2 {
    private ComponentState binding;
    private FilterableSource source;
    private Scope scope;
    private portal.publishers.Table table;

    FilteredResultTask(EventLookupModel model,
                       ComponentState binding, FilterableSource source,
                       Scope scope, portal.publishers.Table table) {
        this.binding = binding;
        this.source = source;
        this.scope = scope;
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List lst = new ArrayList(ObjectDefinitionRegistry.getInstance().
                getCollectionFor(this.binding.getDefinition().getObjectId(),
                        this.source.filter(this.scope.getContext())));
        Set oids = AlarmTreePublisher.alarmOids(this.table);
        // The TreeMap orders the result by each oid's natural ordering, so every oid must be
        // Comparable with the others. A later definition with the same oid replaces an earlier
        // one.
        Map map = new TreeMap();
        // keep only enabled entries whose id is in the table's set
        for (Iterator iter = lst.iterator(); iter.hasNext(); ) {
            ObjectDefinition elem = (ObjectDefinition) iter.next();
            if (elem.isEnabled() && oids.contains(elem.getOid())) {
                map.put(elem.getOid(), elem);
            }
        }
        return map;
    }
}
