package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

/**
 * Provides the ports that can be selected for a connection.
 */
public final class ConnectableSource implements PanelListener, ColumnAware, ChoiceSource {
    private final ValueSource2 first;
    private final ValueSource2 second;
    private final ValueSource2 third;
    private final Column filter;
    private DataColumn selection;
    
    /**
     * Construct a connectable port data provider with the specified data
     * sources.
     * 
     * @param pendingSource the data source providing the ports
     * @param selectedCircuitSource the selected port as a single data value
     * @param circuitSource a map from ports to sets of related ports
     */
    public ConnectableSource(ValueSource2 pendingSource, ValueSource2 selectedCircuitSource, ValueSource2 circuitSource) {
        this(pendingSource, selectedCircuitSource, circuitSource, null);
    }

    /**
     * Construct a connectable port data provider with the specified data
     * sources.
     * 
     * @param pendingSource the data source providing the ports
     * @param selectedCircuitSource the selected port as a single data value
     * @param circuitSource a map from ports to sets of related ports
     * @param filter column of the selection rows holding keys to exclude,
     * may be <code>null</code>
     */
    public ConnectableSource(ValueSource2 pendingSource, ValueSource2 selectedCircuitSource, ValueSource2 circuitSource, Column filter) {
        this.first = pendingSource;
        this.second = selectedCircuitSource;
        this.third = circuitSource;
        this.filter = filter;
    }
    
    public final ValueSource2 getConnectables() {
        return new FunctionPublisher(new ValueSupplier5(this) , first,
                second, third);
    }

    /**
     * The available connectables, without those whose keys are listed in the
     * filter column of the given selection row.
     */
    public final Object[] getSelectedConnectables(int key, int tag) {
        // Until the port source and the map source both resolve, the result is an empty array.
        if (!(first.isResolved() && third.isResolved())) {
            return new PortInfo[0];
        }
        
        List list = collectConnectables();
        // remove the entries listed in the selected row
        if (selection != null && filter != null) {
            // A tag past the last selection row leaves the list unfiltered.
            if (selection.getRows().size() > tag) {
                // Assumes the filter column holds a Set; a null set in the selected row throws
                // NullPointerException.
                Set set = (Set) ((RowMap) selection.getRows().get(tag)).get(filter);
                for (Iterator j = list.iterator(); j.hasNext();) {
                    if (set.contains(((PortInfo) j.next()).getConnectable().getKey())) {
                        j.remove();
                    }
                }
            }
        }
        return list.toArray(new PortInfo[0]);        
    }
    
    /** The choices of a selection cell: the connectables left for its row. */
    public final Object[] enumerateCandidates(int col, int row) {
        return getSelectedConnectables(col, row);
    }

    final List collectConnectables() {
        List list = new ArrayList((Collection) first.getValue());
        // This local shadows the field of the same name and holds the selected circuit key.
        CircuitKey first = null;

        if (second.isResolved()) {
            PortInfo connectable = (PortInfo) second.getValue();
            first = connectable.getConnectable();
            // When the selected kind allows pass-through, a pass-through entry is put at the front
            // of the list.
            if (first.getKind().allowsPassThrough()) {
                list.add(0, connectable.passThrough());
            }
            // Removal uses the circuit key, while the list holds PortInfo entries.
            list.remove(first);
        }
        
        for (Iterator j = list.iterator(); j.hasNext(); ) {
            PortInfo connectable = (PortInfo) j.next();
            CircuitKey conID = connectable.getConnectable();
            Set set;
            
            // Entries are kept only when they have a non-empty related set and match the selected
            // port, if one is selected.
            if ((set = (Set) ((Map) third.getValue()).get(conID)) != null && !set.isEmpty() && (first == null || conID.isCompatibleWith(first))) {
                // keep pass-through entries and those that differ from the selected one
                if (!connectable.isPassThrough() && first != null && !CircuitPanel.differs(first, conID)) {
                    j.remove();
                }
                continue;
            }
            j.remove();
        }
        return list;
    }
    
    public final void onEvent(DataColumn s) {
        // Stores the latest selection column for use by getSelectedConnectables.
        this.selection = s;
    }
}
