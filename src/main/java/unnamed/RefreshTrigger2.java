/*
 * Refresh hook whose getSources call reloads the owner view's circuit table.
 */
package unnamed;

final class RefreshTrigger2 implements Refreshable3 {

	private CircuitTableView owner;

	RefreshTrigger2( CircuitTableView owner ) {
		this.owner = owner;
	}

	public void getSources() {
		owner.circuitTable.reload();
	}

}
