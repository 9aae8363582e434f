/*
 * Defines six port types with public constants: Not Available 0, Electrical 1, Flx Lnk 2, TC Giga
 * 3, TC Flx Lnk 4 and Channel 5. Every value is created by a field initializer, and the EnumTable
 * with its EthernetCePortTypeFactory is built last.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EthernetCePortType extends EnumBase {
	public static final EthernetCePortType NOT_AVAILABLE = new EthernetCePortType("Not Available", 0, new AttributeMapUtil[0]);
	public static final EthernetCePortType ELECTRICAL = new EthernetCePortType("Electrical", 1, new AttributeMapUtil[0]);
	public static final EthernetCePortType FLX_LNK = new EthernetCePortType("Flx Lnk", 2, new AttributeMapUtil[0]);
	public static final EthernetCePortType TC_GIGA = new EthernetCePortType("TC Giga", 3, new AttributeMapUtil[0]);
	public static final EthernetCePortType TC_FLX_LNK = new EthernetCePortType("TC Flx Lnk", 4, new AttributeMapUtil[0]);
	public static final EthernetCePortType CHANNEL = new EthernetCePortType("Channel", 5, new AttributeMapUtil[0]);
	/**
	 * Must stay the last field, because a static field initialized above it would not yet exist
	 * when the table is constructed.
	 */
	public static final EnumTable TYPE = new EnumTable("EthernetCePortType", EthernetCePortType.class, new EthernetCePortTypeFactory());

	EthernetCePortType(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
