/*
 * Filters table rows, keeping only those whose display column holds Boolean true.
 */
package unnamed;

final class EnabledPredicate implements portal.publishers.TableFilter {
	EnabledPredicate(VcCapacityPanel context) {
	}

	public final boolean applies(portal.publishers.ValueTable row) {
		return ((Boolean) row.getValue(VcCapacityPanel.displayColumn)).booleanValue();
	}

}
