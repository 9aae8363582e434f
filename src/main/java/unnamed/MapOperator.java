/*
 * An Operation over a map from keys to value sources. The operands are the map's values, and
 * operate builds a fresh map with the same keys, each holding its source's current value. inverse
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

public final class MapOperator implements Operation
{

	private final Map values;

	public MapOperator(final Map values)
	{
		this.values = values;
	}

	public final PublishedValue2[] getOperands()
	{
		// Every map value must be a PublishedValue2, or toArray throws ArrayStoreException.
		return (PublishedValue2[]) this.values.values().toArray(new PublishedValue2[0]);
	}

	public final void inverse(final Object newResult)
	{
		throw new UnsupportedOperationException();
	}

	public final Object operate()
	{
		final Map result = new HashMap();
		// The keys are copied to an array first, and each key is then looked up again in the
		// original map.
		final Object[] keys = this.values.keySet().toArray();

		final int i = keys.length;
		for (int j = 0; j < i; ++j)
		{
			final Object value = keys[j];
			result.put(value, ((ValueSource2) this.values.get(value)).getValue());
		}

		return result;
	}
}
