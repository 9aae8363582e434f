package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * A screen whose content is loaded late, on the event queue after it is first shown; the window
 * manager gives it the handler that does the loading the first time it shows the screen.
 */
public class LazyScreen extends HelpableComponent
{
	private ScreenLoadHandler loadHandler;

	public LazyScreen(final String name, final HelpLabel label, final Component component, final HelpTopic helpTopic)
	{
		super(name, label, component, helpTopic);
	}

	public final boolean hasLoadHandler()
	{
		return loadHandler != null;
	}

	public final void setLoadHandler(final ScreenLoadHandler handler)
	{
		loadHandler = handler;
	}

	/** The handler that loads this screen's content, or null before the screen was first shown. */
	public final ScreenLoadHandler getLoadHandler()
	{
		return loadHandler;
	}
}
