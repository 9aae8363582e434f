package wmt.common.components;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that shows an icon in its centre; the icon hides while the panel is disabled.
 */
final class CenteredLabelTracker extends JPanel {
	private final JLabel label;

	CenteredLabelTracker(Icon icon) {
		super(new BorderLayout());
		label = new HideWhenDisabledLabel(this, icon);
		add(label, BorderLayout.CENTER);
	}

	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
	}
}
