/*
 * Invalidates the owner's refresh cell, then applies its current title; while the title value is
 * empty, it does nothing.
 */
package unnamed;

final class OwnerSaveAction implements Refreshable3 {
	private WindowController2 owner;

	OwnerSaveAction(final WindowController2 owner) {
		this.owner = owner;
	}

	public void getSources() {
		if (!owner.titleValue.hasValue())
			return;
		String title = (String) owner.titleValue.getValue();

		owner.refreshCell.invalidate();
		owner.applyTitle(title);
	}
}
