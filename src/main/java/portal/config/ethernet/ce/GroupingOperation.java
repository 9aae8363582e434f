/*
 * Converts in both directions between per-port group membership in a source table and a list of
 * port blocks. operate walks every row, collects each row's port key under every ValueSet in its
 * group column, and hands the result to PortRangeConfig.mergeOverlappingRanges. inverse takes a
 * list of blocks, each a list of slots, and rewrites each row's group column from the blocks that
 * contain its port.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.RefreshAction4;
import portal.publishers.Table;
import portal.publishers.ValueTable;

import unnamed.Slot;
import unnamed.PublisherGroup;
import unnamed.CollectionUtils;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

final class GroupingOperation implements InvertibleOperation {
    private Table source;

    GroupingOperation(Table source){
        this.source=source;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{this.source};
    }

    public final void inverse(Object blocks_) {
        List blocks=(List)blocks_;
        // Maps each slot to the positions of every block that lists it; with blocks [[A,B],[B,C]],
        // A gets {0}, B gets {0,1} and C gets {1}.
        Map portsToBlock = new HashMap();
        int ix = 0;

        for(Iterator ranges = blocks.iterator(); ranges.hasNext(); ++ix) {
            for(Iterator iterator = ((List)ranges.next()).iterator(); iterator.hasNext(); ) {
                Slot slot = (Slot)iterator.next();
                ((Set)CollectionUtils.putIfAbsent(portsToBlock, slot, new HashSet())).add(ValueHolder3.boxInt(ix));
            }
        }

        Iterator ixi = PublisherGroup.iteratorOf(RefreshAction4.create(this.source));

        while(ixi.hasNext()) {
            ValueTable row = (ValueTable)ixi.next();
            Set q;
            // Lookup uses the row's port key value, so that value must equal the Slot stored from
            // the block list.
            if ((q = (Set)portsToBlock.get(row.getValue(PortRangeConfig.PORT_KEY_COLUMN))) == null) {
                // ports in no block get a block of their own
                TreeSet q1;
                (q1 = new TreeSet()).add(new ValueSet(ix++));
                // Fresh numbers start at the block count and rise with each unmatched row: with
                // two blocks, the first unlisted port gets 2 and the next gets 3.
                row.setValue(PortRangeConfig.GROUP_COLUMN, q1);
            } else {
                row.setValue(PortRangeConfig.GROUP_COLUMN, ValueSet.joinInts(q));
            }
        }

    }

    public final Object operate() {
        HashMap blockPorts = new HashMap();

        for(Iterator portIterator = PublisherGroup.iteratorOf(RefreshAction4.create(this.source)); portIterator.hasNext(); ) {
            ValueTable row = (ValueTable)portIterator.next();

            // The group column must hold a SortedSet of ValueSet; a port that belongs to several
            // blocks is listed under each of them.
            for(Iterator blockIterator = ((SortedSet)row.getValue(PortRangeConfig.GROUP_COLUMN)).iterator(); blockIterator.hasNext(); ) {
                ValueSet block = (ValueSet)blockIterator.next();
                ((List)CollectionUtils.putIfAbsent(blockPorts, block, new ArrayList())).add(row.getValue(PortRangeConfig.PORT_KEY_COLUMN));
            }
        }

        // The merged result is copied into a new ArrayList before it is returned.
        return new ArrayList(PortRangeConfig.mergeOverlappingRanges(blockPorts));
    }
}
