package unnamed;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The circuit context of a hierarchy view. The cells of the view attach to it and connect
 * themselves under the circuit filters they show; the connection registries add the providers
 * that carry each circuit; listeners learn whether a filter has a connected circuit. The
 * selection hub it is built on highlights the cells connected under the item it updates to.
 */
public final class Context {
    private final InteractionHub hub;
    /** CircuitFilter to the List of endpoints and cells connected under it. */
    private final Map endpoints = new HashMap();
    /** CircuitFilter to the List of ProviderSets carrying its circuits. */
    private final Map providers = new HashMap();
    /** CircuitFilter to the List of CircuitListeners told of its circuits. */
    private final Map listeners = new HashMap();
    /** The cells attached, in order. */
    private final List cells = new ArrayList();

    public Context(InteractionHub hub) {
        this.hub = hub;
        if (hub != null) {
            hub.addUpdateListener(new HighlightSink(this));
        }
    }

    public final void attach(ModulePanel panel) {
        addCell(panel);
    }

    public final void attach(PortPanel panel) {
        addCell(panel);
    }

    public final void register(WidgetPanel panel) {
        addCell(panel);
    }

    private void addCell(ViewContainer cell) {
        if (!this.cells.contains(cell)) {
            this.cells.add(cell);
        }
    }

    /** As add: the providers that a registry connects carry the filter's circuits. */
    public final void connect(CircuitFilter filter, ProviderSet providers) {
        add(filter, providers);
    }

    public final void connect(CircuitFilter filter, ViewContainer cell) {
        put(this.endpoints, filter, cell);
    }

    /** Records the providers carrying the filter's circuits, and tells its listeners. */
    public final void add(CircuitFilter filter, ProviderSet set) {
        put(this.providers, filter, set);
        fireChanged(filter);
    }

    /** As add, for the circuits the connection key names. */
    public final void addConnection(ConnectionKey key, ProviderSet set) {
        add(new CircuitFilter(key._context, key._type, key._subConnectable), set);
    }

    /** Whether providers were added for the filter's circuits. */
    private boolean isConnected(CircuitFilter filter) {
        List sets = (List) this.providers.get(filter);
        return sets != null && !sets.isEmpty();
    }

    /** Subscribes the listener to the filter's circuits; it is told their state at once. */
    public final void subscribe(CircuitFilter filter, CircuitListener listener) {
        put(this.listeners, filter, listener);
        listener.circuitsChanged(isConnected(filter));
    }

    /**
     * Drops the listeners, the cells and the connections, before the view that subscribed them
     * is built again; the providers found for the circuits stay.
     */
    public final void refresh() {
        this.listeners.clear();
        this.cells.clear();
        this.endpoints.clear();
    }

    private void fireChanged(CircuitFilter filter) {
        List list = (List) this.listeners.get(filter);
        if (list == null) {
            return;
        }
        boolean connected = isConnected(filter);
        Iterator iterator = new ArrayList(list).iterator();
        while (iterator.hasNext()) {
            ((CircuitListener) iterator.next()).circuitsChanged(connected);
        }
    }

    /** Hands a click on the item to the hub, whose value it becomes, as a click on a cell does. */
    public final void select(Object item, MouseEvent event) {
        if (this.hub != null) {
            this.hub.handleMouseClick(item, event);
        }
    }

    /** Highlights the attached cells connected under the item; a null item clears them all. */
    final void highlight(Object item) {
        List connected = item == null ? null : (List) this.endpoints.get(item);
        Iterator iterator = new ArrayList(this.cells).iterator();
        while (iterator.hasNext()) {
            ViewContainer cell = (ViewContainer) iterator.next();
            cell.setHighlighted(connected != null && connected.contains(cell));
        }
    }

    private static void put(Map map, Object key, Object value) {
        List list = (List) map.get(key);
        if (list == null) {
            list = new ArrayList();
            map.put(key, list);
        }
        if (!list.contains(value)) {
            list.add(value);
        }
    }

    /** Passes the hub's highlight updates to the context. */
    private static final class HighlightSink implements ValueSink {
        private final Context owner;

        HighlightSink(Context owner) {
            this.owner = owner;
        }

        public final void accept(Object value) {
            this.owner.highlight(value);
        }
    }
}
