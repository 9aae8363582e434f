package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * What a port row of the GEv3 port key table stands for: a physical or logical port, one of the
 * two radio channels, or the DPP channel.
 */
public final class PortKind extends EnumBase {
	public static final PortKind PHYSICAL_PORT = new PortKind("Physical Port", 1, new AttributeMapUtil[0]);
	public static final PortKind LOGICAL_PORT = new PortKind("Logical Port", 2, new AttributeMapUtil[0]);
	public static final PortKind CHANNEL_ONE = new PortKind("Channel 1", 3, new AttributeMapUtil[0]);
	public static final PortKind CHANNEL_TWO = new PortKind("Channel 2", 4, new AttributeMapUtil[0]);
	public static final PortKind DPP = new PortKind("DPP", 5, new AttributeMapUtil[0]);
	/** The kinds by their codes, as the terminal sends them. */
	public static final EnumTable TYPE = new EnumTable("PortKind", PortKind.class, new UnknownKind());

	PortKind(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	/** Makes a kind, with no attributes, for a code that is not predefined. */
	private static final class UnknownKind extends UnknownValueFactory {
		public final EnumBase createValue(String name, int value) {
			return new PortKind(name, value, new AttributeMapUtil[0]);
		}
	}
}
