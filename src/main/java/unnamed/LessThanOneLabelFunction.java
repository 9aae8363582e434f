/*
 * Evaluates to "<1" when the held source's IntHolder value lies strictly between 0 and 1, and
 * otherwise to that value's float as text, so 0 gives "0.0" and 3 gives "3.0".
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LessThanOneLabelFunction implements Evaluator2
{
	private ValueSource2 value;

	LessThanOneLabelFunction(final DeviceSettingsPanel pDeviceSettingsPanel, final ValueSource2 pValueSourceBJ)
	{
		this.value = pValueSourceBJ;
	}

	public final Object evaluate(final ValueSource2[] pOb)
	{
		return ((IntHolder)value.getValue()).floatValue() < 1 && ((IntHolder)value.getValue()).floatValue() > 0 ? "<1" : "" + ((IntHolder)value.getValue()).floatValue();
	}
}
