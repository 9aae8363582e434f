package unnamed;

import javax.swing.AbstractSpinnerModel;

/**
 * Spinner model whose value is always a ValueRange. Stepping is left to the current range.
 */
final class RangeSpinnerModel extends AbstractSpinnerModel {
    final boolean enabled;
    private ValueRange currentRange;

    public RangeSpinnerModel(boolean flag) {
        currentRange = new ValueRange(new ValueSet(1, 2), new ValueSet(0, 100), 100, null, 100, new PriorityBands());
        enabled = flag;
    }

    public final java.lang.Object getNextValue() {
        return currentRange.getNextValue();
    }

    public final java.lang.Object getPreviousValue() {
        return currentRange.getPreviousValue();
    }

    public final java.lang.Object getValue() {
        return currentRange;
    }

    /**
     * A String is parsed against the current range. Any other type gives null, which is stored
     * when it differs from the current range. Listeners are notified only on a change.
     */
    public final void setValue(java.lang.Object obj) {
        ValueRange range = null;
        if (obj instanceof ValueRange) {
            range = (ValueRange)obj;
        } else if (obj instanceof java.lang.String) {
            range = currentRange.parseRange((java.lang.String)obj);
        }
        if (!currentRange.equals(range)) {
            currentRange = range;
            fireStateChanged();
        }
    }
}
