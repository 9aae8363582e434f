package wmt.common.components;

import portal.publishers.ValueSource2;

import unnamed.ProtectionInfo;
import unnamed.Refreshable3;

/**
 * Shows the revertive switching fields of the protection panel only while its context is
 * protected.
 */
final class VisibilityUpdater implements Refreshable3 {
	private final ProtectPanel panel;

	private final ValueSource2 protectionSource;

	VisibilityUpdater(ProtectPanel panel, ValueSource2 protectionSource) {
		this.panel = panel;
		this.protectionSource = protectionSource;
	}

	public final void getSources() {
		Object info = protectionSource.hasValue() ? protectionSource.getValue() : null;
		boolean visible = info instanceof ProtectionInfo && ((ProtectionInfo) info).isEnabled();
		panel.nameLabel.setVisible(visible);
		panel.nameField.getComponent().setVisible(visible);
		panel.durationSlider.getLabel().setVisible(visible);
		panel.durationSlider.getComponent().setVisible(visible);
		panel.durationUnitLabel.setVisible(visible);
		panel.countLabel.setVisible(visible);
		panel.countSlider.getComponent().setVisible(visible);
		panel.countUnitLabel.setVisible(visible);
		panel.timeLabel.setVisible(visible);
		panel.timeField.getComponent().setVisible(visible);
	}
}
