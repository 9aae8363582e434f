package unnamed;

import portal.publishers.ValueSource2;

/**
 * Shows a pair of values in a settings panel's value field as a range: "low-high", or the one
 * value when both ends are the same. While either end has no value the field keeps its text.
 */
final class RangeTextFormatter implements Refreshable3
{
    private final SettingsPanel6 owner;
    private final ValueSource2 low;
    private final ValueSource2 high;

    RangeTextFormatter(SettingsPanel6 owner, ValueSource2 low, ValueSource2 high)
    {
        this.owner = owner;
        this.low = low;
        this.high = high;
    }

    public final void getSources()
    {
        Object first = low.getValue();
        Object second = high.getValue();
        if (first == null || second == null)
            return;
        String from = first.toString();
        String to = second.toString();
        owner.valueField.setText(from.equals(to) ? from : from + "-" + to);
    }
}
