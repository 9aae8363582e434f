package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the screen of the page picked in a configuration edit panel's tabs, so the navigation
 * history and the help follow the page.
 */
final class PageChangeHandler implements ActionListener
{
	private final ConfigEditPanel panel;
	private final GuiManager guiManager;

	PageChangeHandler(ConfigEditPanel panel, GuiManager guiManager)
	{
		this.panel = panel;
		this.guiManager = guiManager;
	}

	public final void actionPerformed(ActionEvent event)
	{
		if (event instanceof ShowScreenEvent)
			guiManager.showScreenById(((ShowScreenEvent)event).getScreen());
	}
}
