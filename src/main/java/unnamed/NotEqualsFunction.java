/*
 * Checks on each evaluate call whether the table scalar's current value is FlowControl.disabled
 * and hands back the result converted by CalendarFormatter.toBoolean.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueSource2;
import syviza.definition.FlowControl;

/**
 * True when the table value is not FlowControl.disabled; compared by reference.
 */
final class NotEqualsFunction implements Evaluator2
{
	private PublishedTableScalar source;

	NotEqualsFunction(final DeviceSettingsPanel pDeviceSettingsPanel, final PublishedTableScalar pPublishedTableVE)
	{
		this.source = pPublishedTableVE;
	}

	public final Object evaluate(final ValueSource2[] pOb)
	{
		return CalendarFormatter.toBoolean(this.source.getValue() != FlowControl.disabled);
	}
}
