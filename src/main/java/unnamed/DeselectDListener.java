/*
 * When an action fires while firstOption is selected, this listener clears exclusiveOption on the
 * owning OptionsPanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeselectDListener implements ActionListener {
	private OptionsPanel owner;

	DeselectDListener(OptionsPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (owner.firstOption.isSelected()) {
			owner.exclusiveOption.setSelected(false);
		}
	}
}
