package unnamed;

import javax.swing.AbstractSpinnerModel;

/**
 * Spinner model over a port count range: the next value has one port more, the previous one port
 * less, within the range's limits. Any other value has no neighbours.
 */
final class ValueSpinnerModel extends AbstractSpinnerModel {
    private Object value;

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            fireStateChanged();
        }
    }

    public final Object getNextValue() {
        if (value instanceof PortCountRange) {
            return ((PortCountRange) value).addPort();
        }
        return null;
    }

    public final Object getPreviousValue() {
        if (value instanceof PortCountRange) {
            return ((PortCountRange) value).removePort();
        }
        return null;
    }
}
