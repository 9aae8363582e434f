/*
 * Merges runs of selected rows into the first row of each run. A run is two or more consecutive
 * rows on the same connectable whose network and alternate ranges follow each other. mergeRows
 * widens the kept row's ranges, joins all the circuit names into it and deletes the other rows,
 * all in one transaction. collectRuns finds the runs for both mergeRows and hasRuns. As a refresh
 * callback, getSources enables the panel's toggle button and points the connection context at the
 * enabled connectable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class RowRunMerger implements Refreshable3 {

    private ConnectableTablePanel owner;

    RowRunMerger(ConnectableTablePanel panel) {
        this.owner = panel;
    }

    /**
     * The button is enabled only when a port is selected and the valid publisher holds true; with
     * no port selected it is disabled and the context is left as it was.
     */
    public final void getSources() {
        if (owner.enabledPublisher.hasValue()) {
            owner.toggleBox.getButton().setEnabled(owner.validPublisher.hasValue() && ((Boolean)
                    owner.validPublisher.get()).booleanValue());

            CircuitKey connectable = ((PortInfo)owner.enabledPublisher.get()).getConnectable();

            owner.connectionContext.update(RangeAllocator2.create(owner.sourceModel, connectable),
                    connectable);
            owner.connectionContext.setFilter(new CircuitFilter(connectable));
        } else {
            owner.toggleBox.getButton().setEnabled(false);
        }
    }

    public RowRunMerger() {
    }

    /**
     * Merges any contiguous path runs in the selected region.
     */
    public static void mergeRows(portal.publishers.Table source, portal.publishers.MutableTable target, int[] selection) {
        // The transaction is closed in finally, so an exception during merging still ends it.
        TransactionManager.beginTransaction();
        try {
            List runs = RowRunMerger.collectRuns(source, selection);
            Iterator it = runs.iterator();

            //We need to remove some of the rows
            SortedSet toDelete = new TreeSet();

            // Each run is merged onto the row stored at its first row's index, which is the only
            // row of the run that survives.
            while (it.hasNext()) {
                List run = (List)it.next();
                portal.publishers.RowMap start = (portal.publishers.RowMap)run.get(0);
                portal.publishers.RowMap end = (portal.publishers.RowMap)run.get(run.size() - 1);

                Integer path = (Integer)start.get(RangeAllocator2.index);
                portal.publishers.IndexedRow row = new portal.publishers.IndexedRow(target,
                        path.intValue());

                //Update the network range
                int networkSlot = SynchChannels.indexOfContext(
                        row, ((PortInfo)start.get(RangeAllocator2.display)).getConnectable().getNetwork());

                PublisherPair existing = SynchChannels.PAIRS[networkSlot];
                PublisherPair pair = SynchChannels.pairAt(networkSlot);

                // The merged range runs from the first row's minimum to the last row's maximum;
                // runs of 10 to 13 and 14 to 17 give 10 to 17.
                ValueSet totalRange = new ValueSet(((ValueRange)start.get(RangeAllocator2.range)).getMin(),
                        ((ValueRange)end.get(RangeAllocator2.range)).getMax());

                target.setValueAt(path.intValue(), pair.second, totalRange);

                //Update the user range
                CircuitKey name = (CircuitKey)row.getValue(pair.first);
                CircuitKey name2 = (CircuitKey)row.getValue(existing.first);
                // When both pairs name the same circuit, the user range equals the network range;
                // otherwise it is rebuilt from the run's alternate ranges, first minimum to last
                // maximum.
                if (name.equals(name2)) {
                    target.setValueAt(path.intValue(),
                            existing.second, totalRange);
                } else {
                    target.setValueAt(path.intValue(),
                            existing.second, new ValueSet(((ValueRange)start.get(RangeAllocator2.alternateRange)).getMin(),
                                    ((ValueRange)end.get(RangeAllocator2.alternateRange)).getMax()));
                }

                RowRunMerger.flushRun(target, toDelete, run, start, path.intValue());
            }

            // Indices were stored negated, so the sorted set yields the highest row first; rows 3,
            // 4 and 7 are stored as -7, -4 and -3 and removed as 7, 4 and 3, which keeps the lower
            // indices valid while deleting.
            Iterator removeIt = toDelete.iterator();
            while (removeIt.hasNext()) {
                Integer rem = (Integer)removeIt.next();
                target.removeRow(-rem.intValue());
            }
        } finally {
            TransactionManager.endTransaction();
        }
    }
    
    private static void flushRun(portal.publishers.MutableTable target, SortedSet toDelete, List run,
            portal.publishers.RowMap start, int path) {
        //Determine the name to retain
        CircuitNames oldName = (CircuitNames)start.get(RangeAllocator2.type);
        // Names are gathered from every row, the kept row included, in run order, and every row's
        // index is queued for deletion.
        Iterator it = run.iterator();
        List totalNames = new ArrayList();
        while (it.hasNext()) {
            portal.publishers.RowMap row = (portal.publishers.RowMap)it.next();
            CircuitNames name = (CircuitNames)row.get(RangeAllocator2.type);
            totalNames.addAll(name.getCircuitNames());
            Integer intPath = (Integer)row.get(RangeAllocator2.index);
            toDelete.add(ValueHolder3.boxInt(-intPath.intValue()));
        }

        // The kept row is taken back off the delete set, so it survives even though the loop
        // queued it.
        toDelete.remove(ValueHolder3.boxInt(-path));

        // The merged names keep the first row's name.
        CircuitNames newNames = new CircuitNames(oldName.getName(), totalNames);
        target.setValueAt(path, SynchChannels.bNameKey, newNames);
    }
    
    /**
     * Locates runs of consecutive rows on the same connectable whose ranges follow each other.
     * Only runs of more than one row are returned.
     */
    private static List collectRuns(portal.publishers.Table model, int[] selection) {
        List runs = new ArrayList();
        List currentRun = new ArrayList();

        //Order the rows (for run detection)
        TreeSet orderedSelection = new TreeSet();
        // Sorting in a TreeSet removes duplicates and puts rows in order; out-of-range indices are
        // dropped, so with 4 rows the selection {5, 2, 2, -1} becomes {2}.
        for (int i = 0; i < selection.length; i++) {
            int index = selection[i];
            if ((index >= 0) && (index < model.getRowCount())) {
                orderedSelection.add(ValueHolder3.boxInt(index));
            }
        }

        Iterator it = orderedSelection.iterator();
        while (it.hasNext()) {
            portal.publishers.RowMap row = portal.publishers.RowMap.getRow(model,
                    (Integer)it.next());

            Integer path = (Integer)row.get(RangeAllocator2.index);
            wmt.common.framework.GroupState group = (wmt.common.framework.GroupState)row.get(RangeAllocator2.group);
            PortInfo net = (PortInfo)row.get(RangeAllocator2.display);

            //Null indexes are empty rows, and cannot be included
            if ((path == null) || !group.isActive() || net.isNotConnected()) {
                // Such a row ends the current run and is not added to any run.
                currentRun = RowRunMerger.closeRun(runs, currentRun);
                continue;
            }

            //Start a run
            if (currentRun.isEmpty()) {
                currentRun.add(row);
                continue;
            }

            //Check to see if this is consecutive
            boolean consecutive = true;
            // A row extends the run only if it is on the same connectable and follows reports true
            // for both the alternate range and the network range; the alternate range is tested
            // first.
            portal.publishers.RowMap lastRow = (portal.publishers.RowMap)currentRun.get(currentRun.size() - 1);
            CircuitKey currentNet = ((PortInfo)lastRow.get(RangeAllocator2.display)).getConnectable();
            CircuitKey otherNet = ((PortInfo)row.get(RangeAllocator2.display)).getConnectable();
            if (!currentNet.equals(otherNet)) {
                consecutive = false;
            } else {
                //Same network, verify the alternate range follows
                ValueRange lastAltRange = (ValueRange)lastRow.get(RangeAllocator2.alternateRange);
                ValueRange newAltRange = (ValueRange)row.get(RangeAllocator2.alternateRange);

                if (!lastAltRange.follows(newAltRange)) {
                    consecutive = false;
                } else {
                    //Verify the network range follows
                    ValueRange lastRange = (ValueRange)lastRow.get(RangeAllocator2.range);
                    ValueRange thisRange = (ValueRange)row.get(RangeAllocator2.range);
                    if (!lastRange.follows(thisRange)) {
                        consecutive = false;
                    }
                }
            }

            //If not consecutive we stop this run and start a new one, inclusive of the current row
            if (!consecutive) {
                // A break closes the old run, and the current row becomes the first row of a new
                // one.
                currentRun = RowRunMerger.closeRun(runs, currentRun);
            }
            currentRun.add(row);
        }

        // The last open run is closed here, so a run ending at the final selected row is still
        // kept.
        RowRunMerger.closeRun(runs, currentRun);
        return runs;
    }
    
    /**
     * Closes a run if it has more than one row.  The returned run is always empty, ready for
     * the next call.
     * @return The new run.
     */
    private static List closeRun(List runs, List currentRun) {
        // Single-row runs are discarded, since there is nothing to merge.
        if (currentRun.size() > 1) {
            runs.add(currentRun);
        }
        return new ArrayList();
    }
    
    public static boolean hasRuns(portal.publishers.Table table, int[] testPath) {
        // Any Throwable raised while collecting runs is reported as having no runs.
        try {
            List runs = RowRunMerger.collectRuns(table, testPath);
            return runs.size() > 0;
        } catch (Throwable t) {
            return false;    
        }
    }
}
