/*
 * Named link between two circuit endpoints. The constructor orders the two connectables through an
 * ordered pair, which may swap them. It then stores the ports and display endpoints at the
 * matching indices, so index 0 refers to the pair's first connectable. Equality and hash use the
 * fields through reflection helpers. createBundleList builds a published value filled by a circuit
 * map populator that is bound to the circuit table and the display names.
 */
package unnamed;

import java.util.HashMap;

import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

public final class Link implements Expression {

    private String _name;
    private OrderedPair _connectables;
    private int[] _ports = new int[2];
    private PortInfo[] _displayConnectables = new PortInfo[2];

    public Link(String name, PortInfo connectable1, int port1, PortInfo connectable2, int port2,
            boolean bidirectional) {
        _name = name;

        _connectables = new OrderedPair(connectable1.getConnectable(), connectable2.getConnectable(), bidirectional);
        // If the pair puts connectable2 first, the indexes swap. For example, port1 5 and port2 7
        // with connectable2 ordered first are stored as {7, 5}.
        int index1 = 0;
        int index2 = 1;
        // The check compares by identity, so the swap depends on the pair returning the same
        // connectable instance it was given.
        if (_connectables.getFirst() != connectable1.getConnectable()) {
            index1 = 1;
            index2 = 0;
        }
        _ports[index1] = port1;
        _ports[index2] = port2;
        _displayConnectables[index1] = connectable1;
        _displayConnectables[index2] = connectable2;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final CircuitKey[] getConnectables() {
        return _connectables.toArray();
    }

    public final PortInfo[] getDisplayConnectables() {
        return _displayConnectables;
    }

    /**
     * The ids follow pair order, not the order of the constructor's arguments.
     */
    public final String[] getIds() {
        return new String[] {
                _displayConnectables[0].getId(), _displayConnectables[1].getId()
        };
    }

    public final String getName() {
        return _name;
    }

    /**
     * The index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public final int getPort(int index) {
        return _ports[index];
    }

    public final PortInfo getPoint1Connectable() {
        return _displayConnectables[0];
    }

    public final PortInfo getPoint2Connectable() {
        return _displayConnectables[1];
    }

    public final String getPoint1ContextId() {
        return _connectables.getFirst().getContext().getId();
    }

    public final String getPoint2ContextId() {
        return _connectables.getSecond().getContext().getId();
    }

    public static PublishedValue createBundleList(Scope systemScope) {
        PublishedValue bundleList = new PublishedValue();

        MutableTable circuits = CircuitBuilder.createCircuitTable(systemScope);
        ValueSource2 displayNames = PortInfo.createDisplayMap(systemScope);
        HashMap connectables = new HashMap();

        // The populator gets the shared map to fill and the bundle value to publish. Binding it to
        // both sources ties it to changes in either one.
        CircuitMapPopulator listener = new CircuitMapPopulator(circuits, displayNames, connectables, bundleList);
        bundleList.bindArray(new Observable[] {
                circuits, displayNames
        }, listener);

        return bundleList;
    }

}
