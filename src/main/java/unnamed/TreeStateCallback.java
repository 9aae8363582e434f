package unnamed;

import portal.publishers.ValueSource2;

/**
 * Runs when the alarm tree of the help panel changes: once a tree is there, its raised branches
 * are opened and the help button follows the selection.
 */
final class TreeStateCallback implements Refreshable3
{
	private final HelpTreePanel panel;
	private final ValueSource2 selection;

	TreeStateCallback(HelpTreePanel panel, ValueSource2 selection)
	{
		this.panel = panel;
		this.selection = selection;
	}

	public final void getSources()
	{
		if (selection.isAvailable())
		{
			HelpTreePanel.callExpandRaisedBranches(panel);
		}
		HelpTreePanel.callUpdateHelpState(panel);
	}
}
