/*
 * Picks the port a circuit filter applies to and splits rows whose ranges run too long.
 * applySelection reads a CircuitFilter from the InteractionHub's value and writes the chosen
 * PortInfo into the owning panel's enabled publisher. It searches the panel's filtered list first
 * and falls back to the full source inventory. The panel's publishers are shared state, read and
 * written directly. The static isSpanning and splitRow helpers work on rows of a mutable table
 * keyed by the RangeAllocator2 and SynchChannels columns.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ConnectionSelector implements InteractionHub.SelectionListener {

    private InteractionHub source;
    private ConnectableTablePanel owner;

    ConnectionSelector(ConnectableTablePanel panel, InteractionHub source) {
        this.owner = panel;
        this.source = source;
    }

    /**
     * Returns without change when the hub holds no filter, or when the filtered or enabled
     * publisher has no value yet.
     */
    public final void applySelection() {
        CircuitFilter filter = (CircuitFilter)source.getValue();
        if ((filter == null) || !owner.filteredPublisher.hasValue() ||
                !owner.enabledPublisher.hasValue()) {
                return;
            }

            //See if current selection is a path of this circuit, otherwise pick another if possible
            portal.publishers.IndexedSource listSource = owner.filteredPublisher;
            boolean found = false;
            // The first filtered row the filter applies to becomes the enabled value, and the loop
            // stops there.
            for (int i = 0; i < listSource.getRowCount(); i++) {
                PortInfo value = (PortInfo)listSource.getValue(i);
                if (filter.applies(value.getConnectable(), Filters.listFromAccessor(
                        listSource))) {
                    owner.enabledPublisher.setValue(value);
                    found = true;
                    break;
                }
            }

            // The fallback scan does not break, so when several inventory entries match, the last
            // one is left in the enabled publisher.
            if (!found) {
                List inventory = (List)owner.sourcePublisher.get();
                for (Iterator it = inventory.iterator(); it.hasNext();) {
                    PortInfo value = (PortInfo)it.next();
                    // Even here the filter is tested against the filtered list, not the inventory
                    // being scanned.
                    if (filter.applies(value.getConnectable(), Filters.listFromAccessor(
                            owner.filteredPublisher))) {
                        owner.enabledPublisher.setValue(value);
                    }
                }
            }
    }

    public ConnectionSelector() {
    }

    /**
     * Whether the row has an index and its range is longer than maxLength + 1.
     */
    public static boolean isSpanning(  portal.publishers.RowMap map, int maxLength) {
        // A row with no index counts as not spanning, so empty rows are never split.
        Integer index = (Integer)map.get(RangeAllocator2.index);
        if (index == null) {
            return false;
        }
        ValueRange full = (ValueRange)map.get(RangeAllocator2.range);
        // For example, with maxLength 3 a range of size 5 spans (5 > 4), while one of size 4 does
        // not.
        if (full.getRange().getSize() > maxLength + 1) {
            return true;
        }
        return false;
    }

    // Splits a spanning row after maxLength + 1 entries into two rows
    static void splitRow(portal.publishers.MutableTable table, portal.publishers.RowMap row, int maxLength) {
        if (isSpanning(row, maxLength)) {
            int index = (Integer)row.get(RangeAllocator2.index);
            // Two copies of the same stored row: head becomes the kept first part and tail the new
            // second part.
            portal.publishers.RowMap tail = new portal.publishers.RowMap(table, index);
            portal.publishers.RowMap head = new portal.publishers.RowMap(table, index);
            PublisherPair[] pairs = SynchChannels.PAIRS;
            for (int i = 0; i < pairs.length; i++) {
                PublisherPair pair = pairs[i];
                ValueSet range = (ValueSet)head.get(pair.second);
                // For every channel pair, head keeps the part fromMin(maxLength + 1) returns, and
                // tail restarts one past head's maximum, so the two parts do not overlap.
                ValueSet headRange = range.fromMin(maxLength + 1);
                head = head.set(pair.second, headRange);
                tail = tail.set(pair.second, range.newStart(headRange.getMax() + 1));
            }
            CircuitNames names = (CircuitNames)head.get(SynchChannels.nameColumn);
            // Names at positions 0 to maxLength go to the first row, and the remainder, up to the
            // last name, go to the second.
            portal.publishers.RowMap first = head.set(SynchChannels.nameColumn, names.extract(0, maxLength));
            portal.publishers.RowMap second = tail.set(SynchChannels.nameColumn,
                    names.extract(maxLength + 1, names.getCircuitNames().size() - 1));
            // The first part replaces the original row at its index, and the second part is
            // appended to the table.
            first.setRow(table, index);
            table.addRow(second);
        }
    }
}
