/*
 * Evaluator that looks up the key source's value in a map of Integer counts and returns the count
 * as an IntHolder. A missing count gives zero.
 */
package unnamed;

import java.util.Map;

final class MapLookupFunction
	implements portal.publishers.Evaluator2
{
	private portal.publishers.ValueSource2 mapSource;
	private portal.publishers.ValueSource2 keySource;

	MapLookupFunction(
			portal.publishers.ValueSource2 mapSource,
			portal.publishers.ValueSource2 keySource)
	{
		this.mapSource = mapSource;
		this.keySource = keySource;
	}

	public final Object evaluate(
			portal.publishers.ValueSource2[] evaluatorSources)
	{
		Map keyValue = (Map) mapSource.getValue();
		Integer valueCount = (Integer) keyValue.get(keySource.getValue());
		// A key that is absent or mapped to null gives 0. For example, with the map {A=3}, key A
		// gives 3 and key B gives 0.
		return new IntHolder(valueCount == null ? 0.0D : (double) valueCount
			.intValue());
	}
}
