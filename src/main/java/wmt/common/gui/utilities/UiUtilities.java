package wmt.common.gui.utilities;

/**
 * Settings shared by the GUI: the display options in force, which the values made on demand take
 * when they are made. The options are whatever object a screen sets, an icon among them.
 */
public final class UiUtilities
{
	/** The display options in force; none until a screen sets them. */
	public static final Options defaultOptions = new Options();

	private UiUtilities() {}

	/** A settable holder of the current options. */
	public static final class Options
	{
		private Object value;

		public synchronized Object get() { return value; }

		public synchronized void set(Object value) { this.value = value; }
	}
}
