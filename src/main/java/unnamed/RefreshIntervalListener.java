package unnamed;

/**
 * Hears the circuit search panel's interval setting: while a circuit is selected (its timer value
 * is not 0), the new interval becomes the selected circuit's timer value, as a new selection takes
 * it in CircuitRowSource.
 */
final class RefreshIntervalListener implements Refreshable3 {
    private final FilterPanel owner;

    RefreshIntervalListener(FilterPanel owner) {
        this.owner = owner;
    }

    public final void getSources() {
        if (!this.owner.refreshValue.isAvailable() || this.owner.valueThree == null
                || !this.owner.valueThree.isAvailable()) {
            return;
        }
        Object interval = this.owner.refreshValue.getValue();
        Object current = this.owner.valueThree.getValue();
        if (interval != null && current instanceof IntHolder && ((IntHolder) current).intValue() != 0
                && !interval.equals(current)) {
            this.owner.valueThree.matches(interval);
        }
    }
}
