package unnamed;

final class VisibilityUpdater4 implements Refreshable3 {
	private TableContext owner;

	VisibilityUpdater4(TableContext owner) {
		this.owner = owner;
	}

	public final void getSources() {
		// The two labels are never visible together, and both are hidden while the mode has no
		// value.
		boolean showModeLabel = owner.modeSource.hasValue() && !wmt.common.framework.RateMode.DEFAULT.equals(owner.modeSource.getValue());
		boolean showDefaultLabel = owner.modeSource.hasValue() && !showModeLabel;
		owner.modeLabel.setVisible(showModeLabel);
		owner.defaultModeLabel.setVisible(showDefaultLabel);
	}

}
