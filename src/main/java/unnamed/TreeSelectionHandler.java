/*
 * Each tree selection change, whatever was selected, calls HelpTreePanel.callUpdateHelpState for
 * the owning panel.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionHandler implements TreeSelectionListener
{
	private HelpTreePanel owner;

	TreeSelectionHandler(final HelpTreePanel pHelpTreePanel)
	{
		this.owner = pHelpTreePanel;
	}

	public final void valueChanged(final TreeSelectionEvent pE)
	{
		HelpTreePanel.callUpdateHelpState(owner);
	}
}
