package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import syviza.definition.StateValue;

/**
 * Lets every row through when _showAll is set. Otherwise only rows whose title column is
 * RAISED pass.
 */
final class ShowAllFilter implements Expression, TableFilter {
    final boolean _showAll;

    public ShowAllFilter(boolean _showAll) {
        this._showAll = _showAll;
    }

    public final boolean applies(ValueTable ex) {

        return this._showAll ||
                ((StateValue)
                        ex.getValue(
                                AlarmPublisher.titleColumn))
                        .equals(StateValue.RAISED);
    }

    /**
     * Equality is reflective over the fields, so two filters with the same flag are equal.
     */
    public final boolean equals(Object other) {
        return ReflectionUtil
                .fieldsEqual(this, other);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }
}
