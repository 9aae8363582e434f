package unnamed;

import java.awt.Component;

import portal.help.HelpTopic;

/**
 * The plain screen of a help label that no factory builds a screen for: it shows its component,
 * titled with the label, in the main window, and has no models to load.
 */
public final class LabelHelpProvider extends HelpableComponent
{
	public LabelHelpProvider(final String name, final HelpLabel label, final Component component, final HelpTopic helpTopic)
	{
		super(name, label, component, helpTopic);
	}
}
