/*
 * Checks whether the enabled settings sources agree on one protection mask. The guard publishes a
 * ProtectionMode, and each key of operandMap is a ViewModel whose first value tells whether it is
 * switched on, mapped to a source publishing whether it is enabled. getOperands lists every value
 * operate reads, and operate yields false when two active sources match different masks. Writing
 * back through inverse is not supported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ConsistencyOperator implements
        portal.publishers.Operation {
    private final Map operandMap;
    private final portal.publishers.ValueSource2 guard;

    public ConsistencyOperator(Map operandMap, portal.publishers.ValueSource2 guard) {
        this.operandMap = operandMap;
        this.guard = guard;
    }

    public final portal.publishers.PublishedValue2[] getOperands() {
        ArrayList operands = new ArrayList();
        operands.addAll(this.operandMap.values());
        operands.add(this.guard);
        Iterator keys = this.operandMap.keySet().iterator();

        while (keys.hasNext()) {
            ViewModel model;
            operands.add((model = (ViewModel) keys.next())
                    .getFirstValue());
        }

        return (portal.publishers.PublishedValue2[]) operands
                .toArray(new portal.publishers.PublishedValue2[0]);
    }

    /**
     * Returns the position of the first mask whose bit for the source's filter index is set, or -1
     * when none is. Filter indices count from 1 and 0 means no index, so index 3 tests bit 2 and
     * index 0 always gives -1. The source must be a SettingsSource.
     */
    private int findMatchingIndex(SettingsSource source) {
        BitMask[] masks = ((ProtectionMode) this.guard
                .getValue()).getMasks();

        for (int index = 0; index < masks.length; ++index) {
            int position;
            if ((position = source.getFilter()
                    .getIndex()) != 0 && masks[index].isSet(position - 1)) {
                return index;
            }
        }

        return -1;
    }

    public final void inverse(Object value) {
        throw new UnsupportedOperationException();
    }

    // True when all enabled sources match the same mask.
    public final Object operate() {
        if (!((ProtectionMode) this.guard
                .getValue()).isDisabled()) {
            ArrayList active = new ArrayList();
            Iterator keys = this.operandMap.keySet().iterator();

            while (keys.hasNext()) {
                ViewModel model;
                // A model counts as active only when both its own first value and its mapped
                // operand are true.
                if (((Boolean) (model = (ViewModel) keys.next())
                        .getFirstValue().getValue())
                        .booleanValue()
                        && ((Boolean) ((portal.publishers.ValueSource2) this.operandMap
                                .get(model)).getValue())
                        .booleanValue()) {
                    active.add(model);
                }
            }

            // With a disabled guard or no active source the result is true; a source with no
            // matching mask gets -1 and so agrees only with others that have none.
            if (!active.isEmpty()) {
                // The first active source's mask index is the reference that every active source,
                // itself included, is compared with.
                int first = this
                        .findMatchingIndex((SettingsSource) active.get(0));
                Iterator sources = active.iterator();

                while (sources.hasNext()) {
                    if (this.findMatchingIndex((SettingsSource) sources
                            .next()) != first) {
                        return CalendarFormatter
                                .toBoolean(false);
                    }
                }
            }
        }

        return CalendarFormatter.toBoolean(true);
    }
}
