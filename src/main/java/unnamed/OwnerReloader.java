/*
 * A refresh callback that updates the owner's dropdown each time getSources runs.
 */
package unnamed;

final class OwnerReloader implements Refreshable3 {
	private TabListBuilder owner;

	OwnerReloader(final TabListBuilder owner) {
		this.owner = owner;
	}

	public void getSources() {
		owner.dropdown.update();
	}
}
