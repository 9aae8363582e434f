/*
 * Error message for a failed request on a set of objects. Equality and the hash code are computed
 * from the fields by ReflectionUtil, so two messages with equal status and definitions compare
 * equal.
 */
package portal.publishers;

import unnamed.Expression;
import unnamed.ReflectionUtil;
import unnamed.SnmpErrorStatus;
import syviza.definition.ObjectDef;

/**
 * Error message for a failed request on a set of objects.
 */
final class ErrorMessage2
    implements Expression, ErrorInfo
{
    final SnmpErrorStatus _status;
    private final ObjectDef[] _defs;


    public ErrorMessage2(SnmpErrorStatus status, ObjectDef[] defs) {
        this._status = status;
        this._defs = defs;
    }


    public final boolean equals(Object other) {
        return ReflectionUtil.fieldsEqual(this, other);
    }


    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }


    public final Object getMessage() {
        StringBuffer buf = new StringBuffer();
        // The names are joined with ", " and followed by the status, so definitions A and B with
        // status s give "A, B ERROR:s".
        for (int i = 0; i < this._defs.length; i += 1) {
            ObjectDef def = this._defs[i];
            if (i > 0)
                buf.append(", ");
            buf.append(def.getName());
        }
        buf.append(" ERROR:").append(this._status.getStatus());
        return buf.toString();
    }
    
}
