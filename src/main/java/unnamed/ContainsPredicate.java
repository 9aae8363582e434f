package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

final class ContainsPredicate implements TableFilter
{
    private List items;

    /**
     * Create a new instance of ContainsPredicate object.
     * @param master owner of this predicate
     * @param instances List{@linkplain RowMap}
     */
    ContainsPredicate(final ListValueProvider master, final List instances)
    {
        this.items = instances;
    }

    /**
     * Return a boolean to indicate whether is satisfied.
     * @param table the ValueTable to test.
     * @return true if the instance index of the table is among the keys of the items;
     * otherwise, false.
     */
    public boolean applies(final ValueTable table)
    {
        // Optimization
        if (items.size() == 0) {
            // No items means no keys to match, so nothing passes the filter.
            return false;
        }
        // The key list is rebuilt on every call; each lookup is linear in the total number of
        // instances.
        List keys = new ArrayList();
        for (final Iterator i = items.iterator(); i.hasNext(); )
        {
            final RowMap rowMap = (RowMap)i.next();
            final List projection = (List)rowMap.get(PortKeys.tlKey);
            for (final Iterator j = projection.iterator(); j.hasNext(); )
            {
                KeyField key = (KeyField)j.next();
                final DottedValue objectId = key.getObjectId();
                // Only the first part of each ObjectId is compared, so two ids that differ only in
                // later parts count as the same.
                final Object value = ValueHolder3.boxInt(objectId.getIntPart(0));
                keys.add(value);
            }
        }
        final DottedValue objectId = (DottedValue) table.getValue(Table.instanceColumn);
        Object wrIndexBox = ValueHolder3.boxInt(objectId.getIntPart(0));
        // Boxed values are compared with equals, so the boxing used here must match the boxing
        // used for the keys.
        return keys.contains(wrIndexBox);
    }
}
