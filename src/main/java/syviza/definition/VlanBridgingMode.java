/*
 * Defines UNAWARE with encoding 0 and AWARE with encoding 1, neither with a public constant, then
 * builds their EnumTable with a StatusFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class VlanBridgingMode extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new VlanBridgingMode("UNAWARE", 0, new AttributeMapUtil[0]);
		new VlanBridgingMode("AWARE", 1, new AttributeMapUtil[0]);
		TYPE = new EnumTable("VlanBridgingMode", VlanBridgingMode.class, new StatusFactory());
	}

	VlanBridgingMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
