/*
 * Case-insensitive containment filter: a line matches when its lowercase form contains the
 * lowercased filter value, so "Port Up" matches "port".
 */
package portal.publishers;

import unnamed.Expression;
import unnamed.ObjectFilter;

/**
 * Match by case-insensitive substring / containment semantics
 * (note whitespace is not ignored)
 */
public final class SubstringFilter
    implements ObjectFilter, Expression
{
    
    private final String _value;
    
    public SubstringFilter(String value) {
        this._value = value;
    }
    
    public final boolean applies(String line) {
        line = line.toLowerCase();
        String filter = this._value.toLowerCase();
        if (line.indexOf(filter) != -1)
            return true;
        return false;
    }

    
    
    public final boolean applies(Object value) {
        // The value must be a String, or the cast throws ClassCastException.
        return applies((String) value);
    }
    
}
