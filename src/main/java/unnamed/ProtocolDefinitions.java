/*
 * Holds two capability types and three sorted sets of object definitions: the configuration type,
 * ROOT_TYPES and LIST_TYPES. Each match call passes these same lists, together with a new empty
 * HashMap, to a new CapabilityMatch for the given scope. The TreeSets use natural ordering, so the
 * ObjectDef elements must be Comparable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import syviza.definition.MibDefinitions;

public final class ProtocolDefinitions {

	public static final syviza.definition.ObjectDef[] ROOT_TYPES = new syviza.definition.ObjectDef[] { MibDefinitions.tribConfigName };

	public static final syviza.definition.ObjectDef[] LIST_TYPES = new syviza.definition.ObjectDef[] { MibDefinitions.tribConfigCommissioned, MibDefinitions.tribConfigLineEncoding, MibDefinitions.tribConfigLineLength, MibDefinitions.tribConfigImpedance };

	private final List types = new ArrayList();
	private final List sortedSets = new ArrayList();

	public ProtocolDefinitions() {
		types.add(MibDefinitions.primaryCapabilityType);
		types.add(MibDefinitions.secondaryCapabilityType);

		this.sortedSets.add(new TreeSet(Arrays.asList(new syviza.definition.ObjectDef[] { MibDefinitions.tribConfigType })));
		this.sortedSets.add(new TreeSet(Arrays.asList(ROOT_TYPES)));
		this.sortedSets.add(new TreeSet(Arrays.asList(LIST_TYPES)));
	}

	public final CapabilityMatch match(final Scope breadCrumbSource) {
		return new CapabilityMatch(breadCrumbSource, types, new HashMap(), sortedSets);
	}

	/** The match for the scope, as match. */
	public final CapabilityMatch createMatch(final Scope scope) {
		return match(scope);
	}
}
