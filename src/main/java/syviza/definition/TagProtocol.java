package syviza.definition;

import unnamed.EnumBase;

/**
 * The tag protocol identifiers (TPIDs) that an egress VLAN tag can carry, each encoded as its
 * 16-bit value; VALUES holds them in the order they are offered.
 */
public final class TagProtocol extends EnumBase {
	public static final TagProtocol[] VALUES = new TagProtocol[] {
		new TagProtocol("0x8100", 0x8100, new AttributeMapUtil[0]),
		new TagProtocol("0x88A8", 0x88A8, new AttributeMapUtil[0]),
		new TagProtocol("0x9100", 0x9100, new AttributeMapUtil[0]),
		new TagProtocol("0x9200", 0x9200, new AttributeMapUtil[0])
	};

	TagProtocol(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
