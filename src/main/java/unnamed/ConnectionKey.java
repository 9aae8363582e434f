package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Names the connections of one kind at one context: the context, the interface type and the
 * channel type of the connectable. Keys with equal parts are equal, so they can key maps.
 */
public final class ConnectionKey {
    final ContextId _context;
    final InterfaceType _type;
    final ChannelType2 _subConnectable;

    public ConnectionKey(ContextId context, InterfaceType type, ChannelType2 subConnectable) {
        _context = context;
        _type = type;
        _subConnectable = subConnectable;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey other = (ConnectionKey) obj;
        return same(_context, other._context) && same(_type, other._type)
            && same(_subConnectable, other._subConnectable);
    }

    public final int hashCode() {
        int hash = _context == null ? 0 : _context.hashCode();
        hash = 31 * hash + (_type == null ? 0 : _type.hashCode());
        return 31 * hash + (_subConnectable == null ? 0 : _subConnectable.hashCode());
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public final String toString() {
        return "(" + _context + "," + _type + "," + _subConnectable + ")";
    }
}
