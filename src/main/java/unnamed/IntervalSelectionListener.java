package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the interval chosen in the combo to the interval publisher.
 */
final class IntervalSelectionListener implements ActionListener {

	private final TimerIntervalPanel owner;

	IntervalSelectionListener(final TimerIntervalPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent event) {
		// Nothing is chosen while the combo is still empty.
		if (owner.intervalCombo.getSelectedItem() != null)
			TimerIntervalPanel.storeSelectedInterval(owner);
	}
}
