/*
 * Accepts a PortInfo only when the count map from the ParentFunction's owner holds a count above
 * zero for its connectable.
 */
package unnamed;

import java.util.Map;

final class ConnectableFilter implements ObjectFilter {

    ConnectableFilter(ParentFunction parentfunction) {
        parent = parentfunction;
    }

    public final boolean applies(Object obj) {
        PortInfo connectable = (PortInfo) obj;
        Map map;
        Integer integer;
        // A connectable missing from the map yields null and is rejected, just like a count of
        // zero or less.
        if ((integer = (Integer) (map = (Map) parent.owner.getCounts()).get(connectable.getConnectable())) != null
                && integer.intValue() > 0)
            return true;
        return false;
    }

    private ParentFunction parent;
}
