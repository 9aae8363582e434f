package wmt.common.gui.utilities;

/**
 * Fixed catalogue of texts the shared GUI widgets show before their own data arrives: a widget
 * with no name yet, and the caption beside an action button until its source supplies one.
 */
public final class GuiMessages
{
	public static final GuiMessages defaultLabel = new GuiMessages("Unnamed");
	public static final GuiMessages caption = new GuiMessages("Action:");

	private final String text;

	private GuiMessages(String text)
	{
		this.text = text;
	}

	public final String text() { return text; }

	public final String getText() { return text; }

	public final String toString() { return text; }
}
