/*
 * Enumerated selection modes with ordinals 0 to 4, each marked single- or multi-valued; MULTI,
 * RANGE and CUSTOM are multi-valued. Every name but NONE is read from localized text when the
 * class loads.
 */
package unnamed;

public final class SelectionMode extends EnumBase {

	public static final SelectionMode NONE = new SelectionMode("None", 0, false);
	public static final SelectionMode SINGLE = new SelectionMode(Messages.singleLabel.format(new String[0]), 1, false);
	public static final SelectionMode MULTI = new SelectionMode(LocalizedText.slave1.format(new String[0]), 2, true);
	public static final SelectionMode RANGE = new SelectionMode(LocalizedText.slave2.format(new String[0]), 3, true);
	public static final SelectionMode CUSTOM = new SelectionMode(LocalizedText.slave3.format(new String[0]), 4, true);
	/** The single selection an object chooser starts with. */
	public static final SelectionMode OBJECT = SINGLE;
	/**
	 * Built in the static block, which runs after the five constants above because static
	 * initializers run in textual order.
	 */
	public static final EnumTable DESCRIPTOR;
	/** The table by which ethernet selection values are read, as DESCRIPTOR. */
	public static final EnumTable ETHERNET;
	private final boolean multiValued;
	/**
	 * Caches the SelectionMode class for building DESCRIPTOR.
	 */
	private static Class classCache;

	static {
		String typeName = Messages.typeName.format(new String[0]);
		Class modeClass = classCache;
		if (modeClass == null) {
			modeClass = new SelectionMode[0].getClass().getComponentType();
			classCache = modeClass;
		}
		DESCRIPTOR = new EnumTable(typeName, modeClass, new SelectionModeFactory());
		ETHERNET = DESCRIPTOR;
	}

	protected SelectionMode(String name, int ordinal, boolean multiValued) {
		super(name, ordinal);
		this.multiValued = multiValued;
	}

	public final boolean isMultiValued() {
		return this.multiValued;
	}
}
