/*
 * Reads and rewrites the circuit rows of a mutable table as an invertible operation. operate sums
 * the startPort range sizes over rows that have both start and end entries. inverse takes a
 * desired count as an IntHolder and rebuilds the table. It gathers circuit names from rows with a
 * startPort range, trims or pads them to that count, and renumbers each channel type's endPort
 * ranges, keeping one row per type. Then it deletes the startPort rows and the extra rows, and
 * when the count is non-zero it appends one new row that covers circuits 1 to n. getOperands
 * exposes the table and both sources so the operation can be re-evaluated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.FunctionPublisher;
import portal.publishers.InvertibleOperation;
import portal.publishers.MutableTable;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import wmt.common.framework.MessageList;

public final class RangeAllocator
        implements InvertibleOperation {

    private final MutableTable table;
    private final ValueSource2 portSource;
    private final ValueSource2 modeSource;

    private ValueSource2[] operands;

    public RangeAllocator(MutableTable table,
                          ValueSource2 portSource,
                          ValueSource2 modeSource) {
        this.table = table;
        this.portSource = portSource;
        this.modeSource = modeSource;
        // Built once and returned by getOperands every time.
        this.operands = new ValueSource2[]{
                new PublishedTable2(this.table),
                portSource,
                modeSource};
    }

    /**
     * Wraps the pricer publisher for the scope in a FunctionPublisher whose function fetches
     * results for currentId.
     */
    public static ValueSource2 createFilteredView(
            Scope scope,
            ContextId currentId) {

        ValueSource2 publisher =
                Publisher.createPricer(scope);

        return new FunctionPublisher(
                new ContextResultFetcher(
                        publisher,
                        currentId),
                publisher);
    }


    /**
     * Merges every row of one channel type into the first such row and returns the total number of
     * entries. For example, with currentStart 4 and two matching rows whose endPort ranges have
     * sizes 2 and 1, registered is 3. The first row then gets endPort [4,6] and channelPort [1,3],
     * and the second row's index is added to duplicates.
     */
    private int assignRanges(
            int currentStart,
            ChannelType2 type,
            List duplicates) {
        int registered = 0;

        // First pass: add up the endPort range sizes of rows that carry both a channelPort entry
        // of this type and an endPort entry.
        for (int pos = 0; pos < table.getRowCount(); ++pos) {
            PublisherPair channelBinding =
                    CircuitRowPublisher.findEntryFiltered(
                            table,
                            pos,
                            PortPublisher.channelPort,
                            type);

            PublisherPair validFlag =
                    CircuitRowPublisher.findEntry(
                            table,
                            pos,
                            PortPublisher.endPort);

            if (channelBinding == null ||
                    validFlag == null) {
                continue;
            }

            registered += ((ValueSet)
                    table.getValue(
                            pos,
                            validFlag.second))
                    .getSize();
        }

        // With no matching rows, registered is 0 and nothing below is written, so this end value
        // is never stored.
        int currentEnd = currentStart + registered - 1;

        boolean validFlag = false;

        // Second pass, over the same rows as the first, so the row it keeps is the lowest-indexed
        // match.
        for (int i = 0; i < table.getRowCount(); ++i) {
            PublisherPair channelBinding =
                    CircuitRowPublisher.findEntryFiltered(
                            table,
                            i,
                            PortPublisher.channelPort,
                            type);

            PublisherPair validFlagPair =
                    CircuitRowPublisher.findEntry(
                            table,
                            i,
                            PortPublisher.endPort);

            if (channelBinding == null ||
                    validFlagPair == null) {
                continue;
            }

            table.getValue(
                    i,
                    validFlagPair.second);

            // After the first match, validFlag is true, so each later match is only marked for
            // removal and is not rewritten.
            if (validFlag) {
                duplicates.add(
                        ValueHolder3.boxInt(i));
            } else {
                table.setValue(
                        i,
                        validFlagPair.second,
                        new ValueSet(
                                currentStart,
                                currentEnd));

                table.setValue(
                        i,
                        channelBinding.second,
                        new ValueSet(1, registered));

                validFlag = true;
            }
        }

        return registered;
    }

    /**
     * Walks from the last row to the first so that removing a row never shifts the indices still
     * to be visited. This lets the indices in marked, which were recorded before any removal, stay
     * correct. A row is removed if it has a startPort entry or is marked.
     */
    private void releaseMarked(List marked) {
        for (int pos = table.getRowCount() - 1;
             pos >= 0; --pos) {
            PublisherPair valueBinding =
                    CircuitRowPublisher.findEntry(
                            table,
                            pos,
                            PortPublisher.startPort);

            if (valueBinding != null
                    || marked.contains(ValueHolder3.boxInt(pos))) {
                table.removeRow(pos);
            }
        }
    }

    /**
     * param must be an IntHolder, otherwise the cast throws.
     */
    public final void inverse(Object param) {

        IntHolder expectedCount = (IntHolder) param;

        this.update(expectedCount.intValue());
    }


    private void update(int expected) {

        // TreeMap keeps names ordered by circuit number, so they are read back in ascending number
        // order.
        Map availableNames = new TreeMap();

        for (int pos = 0;
             pos < this.table.getRowCount();
             ++pos) {
            PublisherPair valueBinding =
                    CircuitRowPublisher.findEntry(
                            this.table,
                            pos,
                            PortPublisher.startPort);

            // Only rows with a startPort entry contribute names. These same rows are removed later
            // by releaseMarked, so names must be gathered before that call.
            if (valueBinding == null) {
                continue;
            }

            ValueSet range =
                    (ValueSet)
                            this.table
                                    .getValue(
                                            pos,
                                            valueBinding.second);

            CircuitNames names =
                    (CircuitNames)
                            this.table
                                    .getValue(
                                            pos,
                                            SynchChannels.bNameKey);

            int cursor = 0;

            // Circuit number s gets the row's name at position s - min. For example, range [3,4]
            // with names a and b gives 3→a and 4→b. A later row that covers the same number
            // replaces the earlier name.
            for (int s = range.getMin();
                 s <= range.getMax(); ++s) {
                availableNames.put(
                        ValueHolder3.boxInt(s),
                        names.getCircuitName(cursor));

                ++cursor;
            }
        }

        List circuitNames = new ArrayList();
        Iterator namesIt =
                availableNames.values().iterator();

        // Exactly expected names are produced. For example, expected 3 with two collected names
        // gives those two and then the unnamedCircuit text followed by " 3".
        for (int i = 0; i < expected; ++i) {
            if (namesIt.hasNext()) {
                circuitNames.add(namesIt.next());
            } else {
                circuitNames.add(
                        LocalizedText.unnamedCircuit.format(new String[0]) +
                                " " + (i + 1));
            }
        }

        CircuitNames names = new CircuitNames(
                "", circuitNames);

        int rangeStart = 0;

        // Channel-type numbering starts just after the circuit names. With 3 names the first
        // type's endPort range begins at 4.
        rangeStart += names.getCircuitNames().size() + 1;

        List duplicates = new ArrayList();

        // Each type's block follows the previous one, because rangeStart grows by that type's
        // total.
        for (int i = 0;
             i < ChannelType2.count();
             ++i) {
            rangeStart += this.assignRanges(
                    rangeStart,
                    ChannelType2.fromIndex(i),
                    duplicates);
        }

        this.releaseMarked(duplicates);

        // With a count of 0 no row is appended, so after the removals the table keeps only the
        // rows that had no startPort entry and were not marked.
        if (expected != 0) {
            // Read before appendRow, so it is the index the new row's values are written at.
            int row = this.table
                    .getRowCount();

            this.table.appendRow();

            ValueSet range = new ValueSet(
                    1, names.getCircuitNames().size());

            MessageList timeRange = new MessageList();

            // Both ends are resolved through the same port publisher with the same arguments apart
            // from the port key, and they share one message list.
            CircuitKey portStart =
                    (CircuitKey) ((Publisher)
                            this.portSource.getValue())
                            .resolve(
                                    PortPublisher.startPort,
                                    InterfaceType
                                            .ethernetAndTdm,
                                    ChannelType2.UNMAPPED,
                                    1,
                                    timeRange)
                            ._x;

            CircuitKey portEnd =
                    (CircuitKey) ((Publisher)
                            this.portSource.getValue())
                            .resolve(
                                    PortPublisher.endPort,
                                    InterfaceType
                                            .ethernetAndTdm,
                                    ChannelType2.UNMAPPED,
                                    1,
                                    timeRange)
                            ._x;

            this.table.setValue(
                    row,
                    CircuitBuilder.uniFlagKey,
                    CalendarFormatter.toBoolean(false));

            this.table.setValue(
                    row,
                    SynchChannels.bNameKey,
                    names);

            this.table.setValue(
                    row,
                    SynchChannels.PAIRS[0].first,
                    portStart);

            // Both ends get the same range, from 1 to the number of names.
            this.table.setValue(
                    row,
                    SynchChannels.PAIRS[0].second,
                    range);

            this.table.setValue(
                    row,
                    SynchChannels.PAIRS[1].first,
                    portEnd);

            this.table.setValue(
                    row,
                    SynchChannels.PAIRS[1].second,
                    range);

            // The stored visibility is merged from both resolved ports and the current mode.
            this.table.setValue(
                    row,
                    SynchChannels.falseDefault,
                    RangeCollector
                            .mergeVisibility(
                                    portEnd,
                                    portStart,
                                    (Mode)
                                            this.modeSource
                                                    .getValue()));

            this.table.setValue(
                    row,
                    SynchChannels.validKey,
                    new MessageList());
        }
    }

    public final Object operate() {

        return this.count();
    }

    /**
     * Rows missing either the startPort or the endPort entry are skipped. The sum uses the
     * startPort range sizes; for example, ranges [1,3] and [5,5] give 4.
     */
    private IntHolder count() {

        int rowCount = 0;

        for (int p = 0;
             p < this.table.getRowCount();
             ++p) {
            PublisherPair validFlag =
                    CircuitRowPublisher.findEntry(
                            this.table,
                            p,
                            PortPublisher.startPort);

            PublisherPair channelBinding =
                    CircuitRowPublisher.findEntry(
                            this.table,
                            p,
                            PortPublisher.endPort);

            if (channelBinding == null ||
                    validFlag == null) {
                continue;
            }

            ValueSet value =
                    (ValueSet) this.table
                            .getValue(
                                    p,
                                    validFlag.second);

            rowCount += value.getSize();
        }

        return new IntHolder(rowCount);
    }

    public final PublishedValue2[] getOperands() {

        return this.operands;
    }
}
