/*
 * Reports the component being hidden by passing the stored panel to the hide handler.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import wmt.common.gui.views.ActivationPanel;

final class HiddenListener extends ComponentAdapter
{
	private HelpProvider panel = null;

	private HideHandler handler = null;

	public HiddenListener(WindowComponent owner, HelpProvider panel, HideHandler handler)
	{
		// Panel and handler are both checked for null up front; the owner argument is not stored.
		ActivationPanel.assertNotNull(panel);
		ActivationPanel.assertNotNull(handler);
		this.panel = panel;
		this.handler = handler;
	}

	public final void componentHidden(ComponentEvent e)
	{
		this.handler.onHidden(this.panel);
	}
}
