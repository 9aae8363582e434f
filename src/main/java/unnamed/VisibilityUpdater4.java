/*
 * Shows the owner's left panel when the condition value is set and not DEFAULT, and the right
 * panel when it is DEFAULT. Neither panel is shown when no value is set.
 */
package unnamed;

final class VisibilityUpdater4 implements Refreshable3 {
	private VcCapacityPanel owner;

	VisibilityUpdater4(VcCapacityPanel owner) {
		this.owner = owner;
	}

	public final void getSources() {
		boolean showModeLabel = owner.conditionSource.hasValue() && !wmt.common.framework.ContainerType.DEFAULT.equals(owner.conditionSource.getValue());
		boolean showDefaultLabel = owner.conditionSource.hasValue() && !showModeLabel;
		owner.leftPanel.setVisible(showModeLabel);
		owner.rightPanel.setVisible(showDefaultLabel);
	}

}
