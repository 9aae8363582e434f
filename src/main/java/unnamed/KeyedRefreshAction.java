/*
 * Refreshing through getSources rebuilds the owner alarms table's rows for the stored hierarchy
 * node via ActiveAlarmsTable.rebuildRows.
 */
package unnamed;

final class KeyedRefreshAction implements Refreshable3 {
	private HierarchyNode key;
	private ActiveAlarmsTable owner;

	KeyedRefreshAction(ActiveAlarmsTable owner, HierarchyNode key) {
		this.owner = owner;
		this.key = key;
	}

	public final void getSources() {
		ActiveAlarmsTable.rebuildRows(owner, key);
	}
}
