package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The reset-history button of a help tree panel: re-reads the alarm tree, dropping the history
 * indicators.
 */
final class ReportActionListener implements ActionListener
{
	private HelpTreePanel panel;

	ReportActionListener(HelpTreePanel panel)
	{
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event)
	{
		HelpTreePanel.resetTree(panel);
	}
}
