/*
 * Value pair of a context id and its unit type used as an Expression; equality and hashing come
 * from ReflectionUtil over the fields, and toString prints "(id,type)".
 */
package unnamed;

import java.util.Map;

public final class ContextSource implements Expression {
    private wmt.common.framework.ContextId _contextId;
    private wmt.common.framework.UnitType _type;

    public ContextSource(wmt.common.framework.ContextId contextId, wmt.common.framework.UnitType type) {
        _contextId = contextId;
        _type = type;
    }

    public ContextSource(wmt.common.framework.ContextId contextId, Map contextTypeMap) {
        // The type is looked up by the id; for a standard Map an id missing from it gives a null
        // type.
        this(contextId, (wmt.common.framework.UnitType) contextTypeMap.get(contextId));
    }

    public wmt.common.framework.ContextId getContextId() {
        return (_contextId);
    }

    public wmt.common.framework.UnitType getType() {
        return (_type);
    }

    public boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }

    public int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public String toString() {
        return "(" + _contextId + "," + _type + ")";
    }

    public static portal.publishers.ValueSource2 createContext(portal.publishers.ValueSource2 context) {
        // Wraps the given source in a FunctionPublisher that applies ContextIdFunction to it.
        return new portal.publishers.FunctionPublisher(new ContextIdFunction(context), context);
    }
}
