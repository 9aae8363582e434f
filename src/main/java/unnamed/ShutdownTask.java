/*
 * On getSources, rebuilds the owner's order and then refreshes its aggregate.
 */
package unnamed;

final class ShutdownTask implements Refreshable3 {
	private ColumnReorderer owner;

	ShutdownTask(final ColumnReorderer outer) {
		this.owner = outer;
	}

	public final void getSources() {
		owner.rebuildOrder();
		owner.aggregate.refresh();
	}
}
