/*
 * Accepts objects equal to a stored value, calling equals on the tested object, which therefore
 * must not be null.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class EqualsFilter
    implements ObjectFilter
{

    EqualsFilter(Object obj)
    {
        value = obj;
    }

    public final boolean applies(Object obj)
    {
        return obj.equals(value);
    }

    private Object value;
}
