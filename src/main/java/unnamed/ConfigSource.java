/*
 * Declares settings, keyed lookups, a descriptor and an evaluation of one cell of a hierarchy
 * node.
 */
package unnamed;

import java.util.Map;

interface ConfigSource {

	Map getSettings();

	IntHolder lookup(Object key);

	portal.publishers.Descriptor getDescriptor();

	Object evaluate(HierarchyNode node, wmt.common.framework.ExecutionMode context,
			int row, int column, Object value, Object previous, Map attributes);
}
