/*
 * Builds a read-only label from a service count and a rate. The rate formats the count as a
 * bandwidth, and the count follows in parentheses with an "x". Writing back throws.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import wmt.common.framework.Rate;

public final class BandwidthLabel implements Operation {

    private final ValueSource2 first;
    private final ValueSource2 second;

    public BandwidthLabel(ValueSource2 services, ValueSource2 bandwidth) {
        first = services;
        second = bandwidth;
    }

    public final PublishedValue2[] getOperands() {
        return (new PublishedValue2[] {first, second});
    }

    public final void inverse(Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * For a count of 2 this gives the formatted rate, then " Mbps (2x)". Both operands are read
     * again on each call.
     */
    public final Object operate() {
        return new StringBuffer().append(((Rate) second.getValue()).format(((IntHolder) first.getValue()).intValue()))
                .append(" Mbps (").append(first.getValue()).append("x)").toString();
    }
}
