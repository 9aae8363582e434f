/*
 * For each table row of the chosen interface type, both endpoints add their channel indices to a
 * sorted set keyed by a CircuitFilter. The filter combines the endpoint's slot, this type and its
 * channel type. The result is a fresh HashMap from filter to index set on every evaluation.
 */
package unnamed;

import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;
import syviza.definition.MibDefinitions;

/**
 * Builds, per circuit filter, the set of mapped channel indices that are used
 * on the endpoints of the rows of a table with the given interface type.
 */
final class IndexMapBuilder implements Evaluator2 {
    private MutableTable publisher;
    private InterfaceType type;


    IndexMapBuilder(MutableTable table, InterfaceType type) {
        this.publisher = table;
        this.type = type;
    }

    /**
     * The triple names the columns: primary holds the start index, secondary the slot and tertiary
     * the channel type. A row with start 3 and 2 time slots adds 3 and 4 to its bucket.
     */
    private void fillBucket(MutableTable table, HashMap targetMap, int i, PublisherTriple triple) {
        ContextId slot = (ContextId)table.getValue(i, triple.secondary);
        InterfaceType dsType = this.type;
        ChannelType2 channelType = (ChannelType2)table.getValue(i, triple.tertiary);
        CircuitFilter key = new CircuitFilter(slot, dsType, channelType);
        IntHolder startIndex = (IntHolder)table.getValue(i, triple.primary);
        int timeSlots = ((IntHolder)table.getValue(i, MibDefinitions.TIME_SLOT_COUNT)).intValue();
        // Endpoints that share slot, type and channel type add into one set, so indices from
        // several rows merge without duplicates.
        SortedSet set = (SortedSet)CollectionUtils.putIfAbsent(targetMap, key, new TreeSet());

        for(int mapIndex = 0; mapIndex < timeSlots; ++mapIndex) {
            set.add(ValueHolder3.boxInt(startIndex.intValue() + mapIndex));
        }

    }

    public final Object evaluate(ValueSource2[] operands) {
        HashMap bucketMap = new HashMap();

        for(int row = 0; row < this.publisher.getRowCount(); ++row) {
            // The row's direction type is normalized before it is compared, by identity, with this
            // builder's type.
            if (CircuitBuilder.normalizeType((InterfaceType)this.publisher.getValue(row, CircuitBuilder.directionKey)) == this.type) {
                this.fillBucket(this.publisher, bucketMap, row, ContextFactory.contextBindings[0]);
                this.fillBucket(this.publisher, bucketMap, row, ContextFactory.contextBindings[1]);
            }
        }

        return bucketMap;
    }


}
