package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The kind of protocol that a range of a modulation applies to: the default kind, an alternate
 * kind and an extra kind, encoded 0 to 2. registry finds a kind by its encoding, and makes one on
 * demand for an encoding that no constant covers.
 */
public final class ProtocolKind extends EnumBase {
	public static final ProtocolKind defaultKind = new ProtocolKind("Default", 0, new AttributeMapUtil[0]);
	public static final ProtocolKind alternateKind = new ProtocolKind("Alternate", 1, new AttributeMapUtil[0]);
	public static final ProtocolKind extraKind = new ProtocolKind("Extra", 2, new AttributeMapUtil[0]);
	public static final EnumTable registry = new EnumTable("ProtocolKind", ProtocolKind.class, new Factory());

	ProtocolKind(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	/** Makes a ProtocolKind, with no attributes, for a name and code not predefined. */
	private static final class Factory extends UnknownValueFactory {
		public final EnumBase createValue(String name, int value) {
			return new ProtocolKind(name, value, new AttributeMapUtil[0]);
		}
	}
}
