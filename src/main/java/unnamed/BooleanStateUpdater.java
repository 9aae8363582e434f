/*
 * Mirrors the forward publisher's integer value into the target as a boolean. Any nonzero value is
 * true, so 2 gives true and 0 gives false.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class BooleanStateUpdater implements Refreshable3 {
    private ValueSource2 s0;
    private PublisherPair2 owner;

    BooleanStateUpdater(
            final PublisherPair2 owner,
            final ValueSource2 target) {
        this.owner = owner;
        this.s0 = target;
    }

    public final void getSources() {
        s0.matches(CalendarFormatter.toBoolean(((IntHolder)
                owner.forwardPublisher.getValue()).intValue() != 0));
    }
}
