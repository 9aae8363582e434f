package wmt.common.components;

import portal.publishers.ValueSource2;

import unnamed.AccessMode;
import unnamed.ProtectionInfo;
import unnamed.Refreshable3;

/**
 * Enables the revertive switching fields of the protection panel by the switching mode of a
 * protected context: the wait duration for any revertive mode, the revert time only for switching
 * at a time of day.
 */
final class ButtonStateUpdater implements Refreshable3 {
	private final ProtectPanel panel;

	private final ValueSource2 modeSource;

	private final ValueSource2 protectionSource;

	ButtonStateUpdater(ProtectPanel panel, ValueSource2 modeSource, ValueSource2 protectionSource) {
		this.panel = panel;
		this.modeSource = modeSource;
		this.protectionSource = protectionSource;
	}

	public final void getSources() {
		Object info = protectionSource.hasValue() ? protectionSource.getValue() : null;
		boolean protectedContext = info instanceof ProtectionInfo && ((ProtectionInfo) info).isEnabled();
		Object mode = modeSource.hasValue() ? modeSource.getValue() : null;
		panel.durationSlider.getComponent().setEnabled(protectedContext && mode != null && mode != AccessMode.OFF);
		panel.timeField.getComponent().setEnabled(protectedContext && mode == AccessMode.ADVANCED);
	}
}
