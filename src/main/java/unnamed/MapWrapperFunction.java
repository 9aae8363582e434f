/*
 * Wraps the source's current map in a new ProtectionFilters on each evaluation; the argument array
 * is ignored.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MapWrapperFunction implements Evaluator2
{
	private ValueSource2 source;

	MapWrapperFunction(ValueSource2 source)
	{
		this.source = source;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		return new ProtectionFilters((Map)this.source.getValue());
	}
}
