/*
 * Defines two clock source locations, Front with encoding 1 and Back with encoding 2, with no
 * value 0 and no public constants, then builds the table with a ProtocolRoleFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NcmMlpppClockSourceLocation extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new NcmMlpppClockSourceLocation("Front", 1, new AttributeMapUtil[0]);
		new NcmMlpppClockSourceLocation("Back", 2, new AttributeMapUtil[0]);
		TYPE = new EnumTable("NcmMlpppClockSourceLocation", NcmMlpppClockSourceLocation.class, new ProtocolRoleFactory());
	}

	NcmMlpppClockSourceLocation(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
