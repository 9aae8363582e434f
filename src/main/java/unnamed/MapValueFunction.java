/*
 * On each evaluation, wraps the source's current value in a new single-entry map keyed by
 * LineType.ETHERNET. The owner argument is not stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MapValueFunction implements Evaluator2
{
	private ValueSource2 value;

	MapValueFunction(ConfigEditPanel2 owner, ValueSource2 value)
	{
		this.value = value;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		Map value = new HashMap();
		value.put(LineType.ETHERNET, this.value.getValue());
		return value;
	}
}
