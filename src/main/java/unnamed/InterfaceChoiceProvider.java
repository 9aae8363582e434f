package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;

/**
 * The choices of a route's interface column: each interface that holds an address on the
 * terminal, once, in code order. It is worked out again whenever the panel's editor changes.
 */
final class InterfaceChoiceProvider implements Evaluator2 {

	private final InterfaceSettingsPanel owner;

	InterfaceChoiceProvider(final InterfaceSettingsPanel owner) {
		this.owner = owner;
	}

	public final Object evaluate(final ValueSource2[] sources) {
		final List choices = new ArrayList();
		final Iterator rows = RowMap.getRows(owner.resolver).iterator();
		while (rows.hasNext()) {
			final Object type = ((RowMap) rows.next()).get(RingPathConfig.interfaceAttribute);
			if (type != null && !choices.contains(type))
				choices.add(type);
		}
		Collections.sort(choices, new OrderComparator(this));
		return choices;
	}
}
