/*
 * Evaluator that builds a new list holding the publisher's current collection with the owner
 * panel's selection added at the end; the result depends only on the publisher and owner given at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ListCollector implements Evaluator2
{
    ListCollector(OwnerPanel ownerpanel, ValueSource2 ypublisher)
    {
        owner = ownerpanel;
        publisher = ypublisher;
    }


    public final Object evaluate(ValueSource2[] apublisher)
    {
        ListCollector collector;
        // Copying into a new ArrayList leaves the publisher's collection unchanged; its value must
        // be a non-null Collection.
        ArrayList list = new ArrayList((Collection)(collector = this).publisher.getValue());
        list.add(collector.owner.selection);
        return list;
    }


    private ValueSource2 publisher;
    private OwnerPanel owner;
}
