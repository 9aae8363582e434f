package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.AbstractSpinnerModel;

/**
 * Spinner model for BigDecimal values with bounds and a step. Until it is given bounds, a model
 * spans the range of a terminal integer. Values are rounded to the model's scale unless the model
 * is unscaled; a clamping model moves values that are out of bounds onto the nearer bound, as a
 * model of a scale alone does (BigDecimalSpinner widens its bounds to admit a current value, and
 * BigDecimalCellEditor takes a typed value as the model holds it). Listeners are told only of
 * real changes.
 */
public final class BigDecimalSpinnerModel extends AbstractSpinnerModel {
    private final int scale;
    private final boolean clamping;
    private final boolean unscaled;
    private Comparable minimum = BigDecimal.valueOf(Integer.MIN_VALUE);
    private Comparable maximum = BigDecimal.valueOf(Integer.MAX_VALUE);
    private BigDecimal step = BigDecimal.ONE;
    private BigDecimal value;

    public BigDecimalSpinnerModel(int scale) {
        this(scale, true, false);
    }

    public BigDecimalSpinnerModel(int scale, boolean clamping, boolean unscaled) {
        this.scale = scale;
        this.clamping = clamping;
        this.unscaled = unscaled;
        this.value = round(BigDecimal.ZERO);
    }

    public final int getScale() {
        return scale;
    }

    public final RoundingMode getScaleMode() {
        return RoundingMode.HALF_UP;
    }

    public final Comparable getMinimum() {
        return minimum;
    }

    public final void setMinimum(Comparable minimum) {
        if (minimum == null ? this.minimum != null : !minimum.equals(this.minimum)) {
            this.minimum = minimum;
            fireStateChanged();
        }
    }

    public final Comparable getMaximum() {
        return maximum;
    }

    public final void setMaximum(Comparable maximum) {
        if (maximum == null ? this.maximum != null : !maximum.equals(this.maximum)) {
            this.maximum = maximum;
            fireStateChanged();
        }
    }

    public final BigDecimal getStep() {
        return step;
    }

    public final void setStep(BigDecimal step) {
        if (step == null ? this.step != null : !step.equals(this.step)) {
            this.step = step;
            fireStateChanged();
        }
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object newValue) {
        BigDecimal decimal;
        if (newValue instanceof BigDecimal) {
            decimal = (BigDecimal) newValue;
        } else if (newValue instanceof IntHolder) {
            decimal = ((IntHolder) newValue).bigDecimalValue();
        } else if (newValue instanceof Number) {
            decimal = new BigDecimal(newValue.toString());
        } else {
            throw new IllegalArgumentException("Not a number: " + newValue);
        }
        decimal = round(decimal);
        if (clamping) {
            if (minimum != null && minimum.compareTo(decimal) > 0) {
                decimal = round((BigDecimal) minimum);
            } else if (maximum != null && maximum.compareTo(decimal) < 0) {
                decimal = round((BigDecimal) maximum);
            }
        }
        if (value == null || value.compareTo(decimal) != 0 || value.scale() != decimal.scale()) {
            value = decimal;
            fireStateChanged();
        }
    }

    public final Object getNextValue() {
        return stepBy(step);
    }

    public final Object getPreviousValue() {
        return step == null ? null : stepBy(step.negate());
    }

    /**
     * The value one step on, or null when there is no step or the result leaves the bounds.
     */
    private BigDecimal stepBy(BigDecimal delta) {
        if (delta == null || value == null) {
            return null;
        }
        BigDecimal next = round(value.add(delta));
        if (minimum != null && minimum.compareTo(next) > 0) {
            return null;
        }
        if (maximum != null && maximum.compareTo(next) < 0) {
            return null;
        }
        return next;
    }

    private BigDecimal round(BigDecimal decimal) {
        return unscaled ? decimal : decimal.setScale(scale, getScaleMode());
    }

    /**
     * Public so that a listener of the model's source can have it notify its own listeners.
     */
    public final void fireStateChanged() {
        super.fireStateChanged();
    }
}
