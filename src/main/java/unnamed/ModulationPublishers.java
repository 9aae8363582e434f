/*
 * Provides publishers for one protocol node: a value publisher resolved through a Scope on the
 * node, a table publisher queried for the node's table field, and per-index publishers created on
 * demand. Each IndexedPublisher is built once per index and cached, so repeated calls for the same
 * index return the same ValueSource2.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.ProtocolFields;

public final class ModulationPublishers
{

    public ModulationPublishers(PublisherSource publishersource, HierarchyNode hierarchynode)
    {
        cache = new HashMap();
        Scope scope = new Scope(publishersource, hierarchynode);
        publisher = scope.queryValue(ProtocolFields.valueField);
        contextPublisher = publishersource.table(FieldQuery.forNode(hierarchynode, ProtocolFields.tableField));
    }

    public final ValueSource2 getPublisher()
    {
        return publisher;
    }

    public final ValueSource2 getPublisherFor(int i)
    {
        IndexedPublisher indexedpublisher = (IndexedPublisher)cache.get(ValueHolder3.boxInt(i));
        if(indexedpublisher == null)
        {
            indexedpublisher = new IndexedPublisher(this, i);
            cache.put(ValueHolder3.boxInt(i), indexedpublisher);
        }
        return indexedpublisher.publisher;
    }

    final ValueSource2 publisher;
    final Table contextPublisher;
    private final Map cache;
}
