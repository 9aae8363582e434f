/*
 * Supplies the modulation range source that ValueMapper builds for the given scope.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class PublisherProvider implements ModelProvider
{
	public final ValueSource2 provideModel(Scope snapshot)
	{
		return ValueMapper.createModulationRanges(snapshot);
	}
}
