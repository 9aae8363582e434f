/*
 * Publishes the list source's elements with the item source's value appended, unless that value
 * equals the excluded value or is already present. Each call to operate builds a new ArrayList, so
 * the source collection is left as it was.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class ListAppendOperator implements Operation {
    private final ValueSource2 listSource;
    private final ValueSource2 itemSource;
    private final Object excluded;
    
    public ListAppendOperator(ValueSource2 list, ValueSource2 item, Object excluded) {
        listSource = list;
        itemSource = item;
        this.excluded = excluded;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{
            listSource, itemSource
        };
    }

    public final void inverse(Object list) {
    }

    public final Object operate() {
        List list = new ArrayList((Collection)listSource.getValue());
        Object item = itemSource.getValue();
        // A null item throws NullPointerException from equals.
        if (! item.equals(excluded) && ! list.contains(item) )
            list.add(item);
        return list;
    }
}
