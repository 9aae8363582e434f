/*
 * Filter that accepts only the one UnitType instance it was built with, compared by identity;
 * equality and hash code are computed reflectively from its fields.
 */
package unnamed;

import wmt.common.framework.UnitType;

public final class UnitTypeFilter implements ObjectFilter, Expression {
    private final UnitType _type;

    public UnitTypeFilter(UnitType type) {
        this._type = type;
    }

    public final boolean applies(UnitType obj) {
        if(_type == obj) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    @Override
    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean applies(Object obj) {
        // The cast throws ClassCastException for a non-UnitType argument; null passes through and
        // matches only a filter built with a null type.
        return applies((UnitType) obj);
    }
}
