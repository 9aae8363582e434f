package portal.diagnostics.ethernet;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.UnknownValueFactory;

import wmt.common.gui.utilities.Icons;

/**
 * The table of the states a VC's port can be in, as its port key encodes them: 0 when the VC has
 * no port (the default), 1 while the port is up and 2 while it is down. Other codes read as
 * unknown states with the unknown icon.
 */
final class PortState extends EnumTable
{
	/**
	 * The one table of port states.
	 */
	static final PortState ENTRY_TYPE = new PortState();

	/**
	 * The state of a VC without a port.
	 */
	static final EnumBase DEFAULT = Entry.DEFAULT;

	private PortState()
	{
		super(Messages.status.format(new String[0]), Entry.class, new UnknownEntryFactory());
	}

	/**
	 * One port state.
	 */
	static final class Entry extends EnumBase
	{
		static final Entry DEFAULT = new Entry(LocalizedText.notUsed.join(new String[0]), 0, null);
		static final Entry UP = new Entry(LocalizedText.up.join(new String[0]), 1, Icons.ledActive.getIcon());
		static final Entry DOWN = new Entry(LocalizedText.down.join(new String[0]), 2, Icons.ledInactive.getIcon());

		Entry(String name, int code, javax.swing.Icon icon)
		{
			super(name, code, icon);
		}
	}

	/**
	 * Makes an unknown state for a code that is not declared.
	 */
	static final class UnknownEntryFactory extends UnknownValueFactory
	{
		public final EnumBase createValue(String name, int value)
		{
			return new Entry(name, value, Icons.UNKNOWN.getIcon());
		}
	}
}
