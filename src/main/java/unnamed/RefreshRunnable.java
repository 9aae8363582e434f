package unnamed;

import javax.swing.JTable;

/**
 * Runs after an alarm history panel has rebuilt its detail layout: scrolls the selected alarm
 * back into view in the resized table.
 */
final class RefreshRunnable implements Runnable
{
	private AlarmHistoryPanel panel;

	RefreshRunnable(AlarmHistoryPanel panel)
	{
		this.panel = panel;
	}

	public final void run()
	{
		final JTable table = panel.alarmsTable.getTable();
		final int row = table.getSelectedRow();
		if (row >= 0)
			table.scrollRectToVisible(table.getCellRect(row, 0, true));
	}
}
