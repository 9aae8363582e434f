package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;

/**
 * Keeps the status rows whose key, a frequency read in the same unit as the bundle's edges, lies
 * within the span of channel centres the bundle allows (its quaternary to its quinary). The
 * bounds are read each time a row is asked, never while the bundle is being built.
 */
final class ThresholdStatusPredicate implements TableFilter {
    private final ChannelBundle bundle;

    ThresholdStatusPredicate(ChannelBundle bundle) {
        this.bundle = bundle;
    }

    public final boolean applies(ValueTable row) {
        Object key = row.getValue(MibDefinitions.statusKey);
        IntHolder low = valueOf(bundle.getQuaternary());
        IntHolder high = valueOf(bundle.getQuinary());
        if (!(key instanceof IntHolder) || low == null || high == null) {
            return false;
        }
        IntHolder frequency = new IntHolder(((IntHolder) key).bigDecimalValue().movePointLeft(3));
        return IntHolder.inRange(frequency, low, high);
    }

    private static IntHolder valueOf(ValueSource2 source) {
        if (source == null || !source.hasValue() || !(source.getValue() instanceof IntHolder)) {
            return null;
        }
        return (IntHolder) source.getValue();
    }
}
