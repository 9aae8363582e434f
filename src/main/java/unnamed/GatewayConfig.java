/*
 * Table model of gateway routing entries, built on a ValueProvider listing interfaces and a
 * ProbeView giving each interface's address data. Index-based setters edit destination, mask,
 * interface and next hop, rebuilding the active list and firing only on real changes. size and
 * getRawRoute expose the active rows, followed by one default entry while expanded. When the
 * interface list changes, entries whose interface became invalid are reattached by value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.DataSource;
import wmt.common.framework.ManagedComponent;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.MonitoringModel;

public final class GatewayConfig extends MonitoringModel implements SlotHandler, DataTable2, ExpandableView, ManagedComponent {
    /**
     * Every entry in insertion order, including rows that are not yet valid. The index in the
     * setters and getters refers to this list.
     */
    private final List entries = new ArrayList();
    /**
     * Maps an interface value to an entry whose interface became invalid, pending reattachment. It
     * is cleared when listening starts or stops.
     */
    private final Map entriesByKey = new HashMap();
    private ValueProvider gatewayModel;
    private ProbeView routeModel;
    /**
     * Subset of entries in the same order, rebuilt from scratch by rebuildActive after every
     * change.
     */
    private final List activeEntries = new ArrayList();
    private RouteData defaultEntry;
    private boolean listening;

    public GatewayConfig(ValueProvider gatewayModel, ProbeView routeModel, DataSource dataSource) {
        super(dataSource);
        ContextValidator.requireNonNull(gatewayModel, routeModel);
        this.gatewayModel = gatewayModel;
        this.routeModel = routeModel;
        addServiceDependencies(this.gatewayModel);
        addServiceDependencies(this.routeModel);
        addMonitoredModel(this.gatewayModel);
        addMonitoredModel(this.routeModel);
        setNotifyOnStartListening(false);
    }

    /** Sets the task that reads and writes the route table on the terminal. */
    public final void setHandler(RouteTableService handler) {
        setTask(handler);
    }

    protected final void startListening() {
        this.entriesByKey.clear();
        super.startListening();
    }

    protected final void stopListening() {
        this.entriesByKey.clear();
        super.stopListening();
    }

    /**
     * The index must be in range, or ArrayList.get throws. An equal value returns early, so a
     * repeated call fires no event.
     */
    public final void setItem(int index, ItemType itemID) {
        ContextValidator.requireNonNull(itemID);
        if (!this.entryAt(index).getDestination().equals(itemID)) {
            this.entryAt(index).setDestination(itemID);
            rebuildActive();
            this.fireModelChanged(true);
        }
    }

    /**
     * Sets the mask of the entry at index, with the same early return when the value is unchanged.
     */
    public final void insertItem(int index, ItemType itemAddr) {
        ContextValidator.requireNonNull(itemAddr);
        if (!this.entryAt(index).getMask().equals(itemAddr)) {
            this.entryAt(index).setMask(itemAddr);
            rebuildActive();
            this.fireModelChanged(true);
        }
    }

    public final void setCommand(int index, SortableRecord ifc) {
        ContextValidator.requireNonNull(ifc);
        if (!this.entryAt(index).getInterface().equals(ifc)) {
            this.entryAt(index).setInterface(ifc);
            rebuildActive();
            this.fireModelChanged(true);
        }
    }

    public final void replaceItem(int index, ItemType nextHop) {
        ContextValidator.requireNonNull(nextHop);
        if (!this.entryAt(index).getNextHop().equals(nextHop)) {
            this.entryAt(index).setNextHop(nextHop);
            rebuildActive();
            this.fireModelChanged(true);
        }
    }

    public final ItemType getItem(int index) {
        return this.entryAt(index).getDestination();
    }

    public final ItemType getElement(int index) {
        return this.entryAt(index).getMask();
    }

    public final SortableRecord getCommand(int index) {
        return this.entryAt(index).getInterface();
    }

    public final ItemType getValue(int index) {
        return this.entryAt(index).getNextHop();
    }

    /**
     * Removes the entry at index, returns a new RouteData copied from its four fields, then
     * rebuilds the active list.
     */
    public final RouteData getRecord(int index) {
        RouteData entry = new RouteData(this.getItem(index), this.getElement(index), this.getCommand(index), this.getValue(index));
        this.entries.remove(index);
        this.rebuildActive();
        this.fireModelChanged(true);
        return entry;
    }

    /**
     * Appends a blank entry bound to the ROW_1 interface cell and returns its index. Growing from
     * 3 to 4 entries returns 3.
     */
    public final int getCount() {
        this.entries.add(new RouteData(this.gatewayModel.getCell(InterfaceType.ROW_1)));
        this.rebuildActive();
        this.fireModelChanged(true);
        return this.getLength() - 1;
    }

    /**
     * Clears the expanded flag first, firing only if it was set. It then drops all rows and the
     * default entry without another event; entriesByKey is kept.
     */
    public final void reset() {
        this.setExpanded(false);
        this.defaultEntry = null;
        this.entries.clear();
        this.activeEntries.clear();
    }

    public final int getLength() {
        return this.entries.size();
    }

    public final int size() {
        int length = this.activeEntries.size();
        // Active rows plus one for the default entry when expanded and present: 3 active rows with
        // a default give 4.
        return length + (((this.listening && this.defaultEntry != null) ? 1 : 0) != 0 ? 1 : 0);
    }

    public final boolean matches(ItemType itemID, ItemType itemAddr, InterfaceType ifType, ItemType nextHop) {
        SortableRecord sci;
        sci = this.gatewayModel.getCell(ifType);
        if (sci == null) {
            return false;
        } else {
            RouteData entry = new RouteData(itemID, itemAddr, sci, nextHop);
            // setExpanded must run before setDefaultEntry, whose assertion requires the expanded
            // flag.
            if (entry.isDefaultRoute()) {
                this.setExpanded(true);
                this.setDefaultEntry(entry);
            } else {
                // Each setter below compares against the fresh blank row, so only fields that
                // differ from it fire an event.
                final int rowIndex = this.getCount();
                this.setItem(rowIndex, itemID);
                this.insertItem(rowIndex, itemAddr);
                this.setCommand(rowIndex, sci);
                this.replaceItem(rowIndex, nextHop);
            }

            return true;

        }

    }

    public final RawRouteData getRawRoute(int index) {
        RouteData rd;
        // An index equal to the active count addresses the default entry, matching the extra row
        // that size counts.
        rd = index == this.activeEntries.size() ? this.defaultEntry : (RouteData) this.activeEntries.get(index);
        return new RawRouteData(rd.getDestination(), rd.getMask(), rd.getInterface().getPayload(), rd.getNextHop());
    }

    public final boolean isExpanded() {
        return this.listening;
    }

    public final void setExpanded(boolean newState) {
        if (this.listening != newState) {
            this.listening = newState;
            this.fireModelChanged(true);
        }
    }

    public final RouteData getDetails() {
        return this.defaultEntry;
    }

    public final void setLabel(SortableRecord ifc, String label) {
        RouteData entry;
        if (!this.hasLabel(ifc, label)) {
            throw new IllegalArgumentException("Invalid gateway: " + ifc + " " + label);
        }
        if (ifc.getPayload().needsAddress()) {
            final ItemType dft = ItemType.parse(label);
            entry = new RouteData(ifc, dft);
        } else {
            entry = new RouteData(ifc, ItemType.parse("0.0.0.0"));
        }
        this.setDefaultEntry(entry);
    }

    public final boolean hasLabel(SortableRecord ifc, String label) {
        final InterfaceType ifType = ifc.getPayload();
        if (!ifType.needsAddress()) {
            return true;
        } else {
            try {
                final ItemType itemAddr = ItemType.parse(label);
                final ItemType routeInfo = routeModel.getValueOf(ifc);
                final ItemType ifAddr = routeModel.getDefaultOf(ifc);
                return itemAddr.isValidHopFor(routeInfo, ifAddr, ItemType.parse("0.0.0.0"));
            } catch (Exception e) {
                return false;
            }

        }

    }

    private void setDefaultEntry(RouteData entry) {
        if (!entry.equals(this.defaultEntry)) {
            assert entry.isDefaultRoute();
            assert true == this.listening;
            this.defaultEntry = entry;
            this.fireModelChanged(true);
        }
    }

    public final SortableRecord[] getCommands() {
        return this.gatewayModel.getCells();
    }

    /** The interfaces a gateway can be set on, as getCommands gives them. */
    public final SortableRecord[] getItems() {
        return this.getCommands();
    }

    public final InterfaceType getAttribute(int index) {
        return this.getCommand(index).getPayload();
    }

    /**
     * Only gatewayModel changes reattach entries. routeModel changes fire an event without
     * rebuilding the active list.
     */
    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        if (event.getSource() == this.gatewayModel) {
            Iterator iter = this.entries.iterator();
            while (iter.hasNext()) {
                RouteData ge = (RouteData) iter.next();
                if (!ge.getInterface().isValid()) {
                    // Entries sharing one interface value use the same key, so only the last of
                    // them is held for reattachment.
                    this.entriesByKey.put(ge.getInterface().getValue(), ge);
                }

            }

            if (this.entriesByKey.size() > 0) {
                for (int ii = 0; ii < this.gatewayModel.getCells().length; ++ii) {
                    final SortableRecord newIface = this.gatewayModel.getCells()[ii];
                    // Matching is by interface value. A matched entry takes the new interface
                    // object and leaves the map; unmatched entries stay until listening restarts.
                    if (this.entriesByKey.containsKey(newIface.getValue())) {
                        RouteData e = (RouteData) this.entriesByKey.get(newIface.getValue());
                        e.setInterface(newIface);
                        this.entriesByKey.remove(newIface.getValue());
                    }
                }
            }

            this.fireModelChanged(true);

        } else if (event.getSource() == this.routeModel) {
            this.fireModelChanged(false);

        }

    }

    private RouteData entryAt(int index) {
        return (RouteData) this.entries.get(index);
    }

    public final ItemType getSecondary(int index) {
        return this.routeModel.getValueOf(this.getCommand(index));
    }

    public final ItemType getTertiary(int index) {
        return routeModel.getDefaultOf(this.getCommand(index));
    }

    /**
     * Default routes are never active. An entry is active when its destination is valid and
     * covered by its mask. ROW_1 interfaces also need the next hop to be inside the subnet given
     * by the interface's route value and default for that destination.
     */
    private void rebuildActive() {
        this.activeEntries.clear();
        for (int ii = 0; ii < this.entries.size(); ++ii) {
            final RouteData e = this.entryAt(ii);
            boolean active = false;
            if (!e.isDefaultRoute()) {
                if (e.getInterface().getPayload().equals(InterfaceType.ROW_1)) {
                    active = e.getDestination().isValid() && e.getMask().isValidMaskFor(e.getDestination())
                            && e.getNextHop().isValidHopFor(routeModel.getValueOf(e.getInterface()), routeModel.getDefaultOf(e.getInterface()), e.getDestination());

                } else {
                    active = e.getDestination().isValid() && e.getMask().isValidMaskFor(e.getDestination());

                }

            }

            if (active) {
                this.activeEntries.add(e);

            }

        }

    }
}
