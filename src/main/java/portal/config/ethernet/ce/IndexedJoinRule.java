/*
 * Joins cells of two rows by row position, using a source list indexed by the row's ordinal.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import unnamed.DottedValue;
import unnamed.ReflectionUtil;
import unnamed.Expression;
import unnamed.Joiner;
import unnamed.Pair;

/**
 * Implements a rule of joining 2 lists by index.
 *
 */
final class IndexedJoinRule implements Expression, Joiner {
    private final List _source;
    IndexedJoinRule(List source) {_source = source;}
    /**
    * This rule joins cells by index.
    */
    public final Pair join(portal.publishers.Column column, portal.publishers.ValueTable sourceRow,
    portal.publishers.ValueTable targetRow, portal.publishers.ValueSource2 source) {
        // When the source row is null, the target row supplies the ordinal.
        portal.publishers.ValueTable row = sourceRow == null ? targetRow : sourceRow;
        DottedValue ordinal = (DottedValue)row.getValue(portal.publishers.Table.instanceColumn);
        // Ordinals beyond the list size give an empty change list marked GOOD. With 3 items,
        // ordinal 4 yields nothing and ordinal 3 reaches makeRange.
        if (ordinal.getIntPart(0) >_source.size())
            return new Pair(new ArrayList(), portal.publishers.RowChangeSet.GOOD);
        // Ordinals are one-based, so ordinal 1 reads element 0.
        _source.get(ordinal.getIntPart(0) - 1);
        return SynchEthPanel.makeRange(column, sourceRow, targetRow);
    }
    /**
     * Equality and hashing both go through reflection over the fields, so two rules over equal
     * lists match.
     */
    public final boolean equals(Object object) {
        return ReflectionUtil.fieldsEqual(this, object);
    }
    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }
}
