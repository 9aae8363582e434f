/*
 * Table filter that accepts a row when its value in one column is among a given group of items,
 * comparing through the collection's contains method.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import portal.publishers.Column;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

public final class MembershipCondition implements Expression, TableFilter {
    private final Collection _items;
    private final Column _key;

    public MembershipCondition(Column column, Object... objects) {
        _key = column;
        // The varargs array is wrapped as a fixed-size list view backed by that array, not copied.
        _items = Arrays.asList(objects);
    }

    public MembershipCondition(Column column, Collection collection) {
        _key = column;
        // The collection is kept by reference, so later changes the caller makes to it change
        // which rows apply.
        _items = collection;
    }

    @Override
    public final boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    @Override
    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    @Override
    public final boolean applies(ValueTable valueTable) {
        return _items.contains(valueTable.getValue(_key));
    }
}
