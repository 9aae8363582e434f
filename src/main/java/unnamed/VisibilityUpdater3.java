package unnamed;

final class VisibilityUpdater3 implements Refreshable3 {
	private DetailsView owner;

	VisibilityUpdater3(DetailsView owner) {
		this.owner = owner;
	}

	/**
	 * The edit panel shows only when the lock switch is on and its value is false; all the listed
	 * controls take the opposite state.
	 */
	public void getSources() {
		// determine if the components on the details view should be visible
		boolean visible = owner.lockSwitch.isValid() && !((Boolean) owner.lockSwitch.getValue()).booleanValue();

		// set the visibility of the controls accordingly
		owner.editPanel.setVisible(visible);
		owner.modeToggle.setActive(!visible);
		owner.headerLabel.setVisible(!visible);
		owner.actionBar.setVisible(!visible);
		owner.footerBar.setVisible(!visible);
		owner.nameField.setVisible(!visible);
		owner.ipPanel.getRoot().setVisible(!visible);
		owner.comboPanel.getCombo().setVisible(!visible);
		owner.addressPanel.getRoot().setVisible(!visible);
	}
}
