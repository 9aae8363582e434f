package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the partner type dialog for the protection panel's context, to protect it.
 */
final class OpenActionListener implements ActionListener {
	private final ProtectPanel panel;

	OpenActionListener(ProtectPanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		new PartnerTypeDialog(panel.model, panel.appContext).setVisible(true);
	}
}
