/*
 * Turns a rate into display text: "-" while the blank flag holds true, "<1" for a value strictly
 * between 0 and 1 such as 0.4, and otherwise the value in the whole-number format, so 0 and 1 both
 * go to the formatter. The flag must hold a Boolean and the rate an IntHolder.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class PercentDisplayFormatter implements Evaluator2
{

    private ValueSource2 rateSource;
    private ValueSource2 blankFlag;

    PercentDisplayFormatter(DeviceSettingsPanel devicesettingspanel, ValueSource2 valuesource1, ValueSource2 valuesource2)
    {
        blankFlag = valuesource1;
        rateSource = valuesource2;
    }

    public final Object evaluate(ValueSource2 sources[])
    {
        if (((Boolean)blankFlag.getValue()).booleanValue())
            return "-";
        if (((IntHolder)rateSource.getValue()).floatValue() < 1.0F && ((IntHolder)rateSource.getValue()).floatValue() > 0.0F)
            return "<1";
        else
            return DisplayStyles.integerFormat.format(rateSource.getValue());
    }
}
