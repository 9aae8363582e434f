/*
 * A JLabel holding an icon that disappears when disabled and shows again when enabled. The tracker
 * argument is not kept.
 */
package wmt.common.components;

import javax.swing.Icon;
import javax.swing.JLabel;

final class HideWhenDisabledLabel extends JLabel {
	HideWhenDisabledLabel(CenteredLabelTracker paramCenteredLabelTracker,
			Icon paramIcon) {
		super(paramIcon);
	}

	public final void setEnabled(boolean paramBoolean) {
		super.setEnabled(paramBoolean);

		setVisible(paramBoolean);
	}
}
