/*
 * A refresh callback that passes each getSources call on to the owner's refresh.
 */
package unnamed;

final class OwnerRefreshAction implements Refreshable3 {
	private WindowController2 owner;

	OwnerRefreshAction(final WindowController2 owner) {
		this.owner = owner;
	}

	public void getSources() {
		owner.refresh();
	}
}
