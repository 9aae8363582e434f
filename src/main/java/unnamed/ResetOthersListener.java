/*
 * When an action fires while exclusiveOption is selected, this listener clears firstOption,
 * secondOption and thirdOption. The exclusive choice then stays the only one of the four that is
 * selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetOthersListener implements ActionListener {
	private OptionsPanel owner;

	ResetOthersListener(OptionsPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		if (owner.exclusiveOption.isSelected()) {
			owner.firstOption.setSelected(false);
			owner.secondOption.setSelected(false);
			owner.thirdOption.setSelected(false);
		}
	}
}
