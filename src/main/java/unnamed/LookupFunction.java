/*
 * Returns the line mode for the line rate held in the first element of the selected pair and the
 * current LineType flag. The lookup goes through the owner model's publisher factory, and the
 * input is ignored.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.LineRate;

final class LookupFunction implements Evaluator2
{
	private ConfigEditPanel2 owner;

	LookupFunction(ConfigEditPanel2 owner)
	{
		this.owner = owner;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		Pair snmp = (Pair) this.owner.model.selectedSource.getValue();
		return this.owner.model.publisherFactory.getLineMode((LineRate) snmp._x, (LineType) this.owner.model.flagSource.getValue());
	}
}
