/*
 * Evaluates to true only while the panel's row flag is true, the panel is idle and its valid flag
 * is false; the passed-in values are ignored.
 */
package unnamed;

final class EnabledPredicate2 implements portal.publishers.Evaluator2 {

    private ConnectableTablePanel owner;

    EnabledPredicate2(ConnectableTablePanel panel) {
        this.owner = panel;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] values) {
        return CalendarFormatter.toBoolean(((Boolean)this.owner.rowPublisher.get()).booleanValue() &&
                !this.owner.isBusy() &&
                !((Boolean)this.owner.validPublisher.get()).booleanValue());
    }
}
