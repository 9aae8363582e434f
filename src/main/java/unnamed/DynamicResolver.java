package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Resolves a field of a capability index when it is looked up rather than in advance: the field
 * takes the value of the first of the given sources that holds one, or null when none does.
 */
final class DynamicResolver implements Evaluator2 {

	private CapabilityIndex owner;

	DynamicResolver(CapabilityIndex owner) {
		this.owner = owner;
	}

	public final Object evaluate(ValueSource2[] sources) {
		if (sources == null) {
			return null;
		}
		for (int i = 0; i < sources.length; i++) {
			if (sources[i] != null && sources[i].hasValue()) {
				return sources[i].getValue();
			}
		}
		return null;
	}
}
