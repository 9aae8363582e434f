/*
 * Formats numbers with a NumberFormat after dividing by a fixed divisor, and can append a unit
 * label.
 */
package wmt.common.gui.views;

import java.text.NumberFormat;

public final class UnitFormatter {
    private NumberFormat format;

    private final double divisor;

    private final String unit;

    public UnitFormatter(NumberFormat format, String unit) {
        this(format, 1.0, unit);
    }

    /**
     * max is the divisor applied before formatting. For example, with max 1000, a value of 2500 is
     * formatted as 2.5 and then followed by a space and the unit.
     */
    public UnitFormatter(NumberFormat format, double max, String unit) {
        this.format = format;
        divisor = max;
        this.unit = unit;
    }

    public final String formatWithUnit(double value) {
        return formatValue(value) + " " + unit;
    }

    /**
     * A reading as a label shows it: the value with its unit.
     */
    public final String format(double value) {
        return formatWithUnit(value);
    }

    public final String formatValue(double value) {
        // NaN prints as "---" without being divided. Through formatWithUnit, the unit is still
        // appended.
        if (Double.isNaN(value)) return "---";
        return format.format(value / divisor);
    }

    public final String getUnit() {
        return unit;
    }
}
