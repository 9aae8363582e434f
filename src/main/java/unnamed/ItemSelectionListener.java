package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import wmt.common.framework.EventRef;

/**
 * Shows the help topic of the first alarm selected in an alarm history panel; with no selection
 * it does nothing.
 */
final class ItemSelectionListener implements ActionListener {

	private final AlarmHistoryPanel panel;
	private final ValueSource2 selection;

	ItemSelectionListener(final AlarmHistoryPanel panel, final ValueSource2 selection) {
		this.panel = panel;
		this.selection = selection;
	}

	public final void actionPerformed(final ActionEvent event) {
		if (selection.hasValue() && ((List) selection.getValue()).size() > 0) {
			final RowMap row = (RowMap) ((List) selection.getValue()).get(0);
			AlarmHistoryPanel.showHelp(panel, ((EventRef) row.get(AlarmPublisher.oidColumn)).getOid());
		}
	}
}
