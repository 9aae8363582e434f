/*
 * When an action fires while secondOption is selected, this listener clears exclusiveOption on the
 * owning OptionsPanel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeselectCListener implements ActionListener {
	private OptionsPanel owner;

	DeselectCListener(OptionsPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (owner.secondOption.isSelected()) {
			owner.exclusiveOption.setSelected(false);
		}
	}
}
