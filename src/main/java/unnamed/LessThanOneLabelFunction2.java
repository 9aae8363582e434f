/*
 * Produces "<1" for an IntHolder value strictly between 0 and 1, and otherwise the float as text:
 * 1 gives "1.0" and 0.5 gives "<1".
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class LessThanOneLabelFunction2 implements Evaluator2
{
	private ValueSource2 value;

	LessThanOneLabelFunction2(final DeviceSettingsPanel pDeviceSettingsPanel, final ValueSource2 pValueSourceBJ)
	{
		this.value = pValueSourceBJ;
	}

	public final Object evaluate(final ValueSource2[] pOb)
	{
		return ((IntHolder)value.getValue()).floatValue() < 1 && ((IntHolder)value.getValue()).floatValue() > 0 ? "<1" : "" + ((IntHolder)value.getValue()).floatValue();
	}
}
