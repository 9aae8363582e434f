package syviza.definition;

import unnamed.EnumBase;

/**
 * The status of a port as its row in the port table reports it; DEFAULT stands for a slot that
 * has no row.
 */
public final class PortStatus extends EnumBase {
	public static final PortStatus DEFAULT = new PortStatus("Unknown", 0, new AttributeMapUtil[0]);

	PortStatus(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
