/*
 * Defines NONE 0, CLKIN 1 and CLKOUT 2, none with a public constant, and then builds their
 * EnumTable with a PlainValueFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SyncEth extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new SyncEth("NONE", 0, new AttributeMapUtil[0]);
		new SyncEth("CLKIN", 1, new AttributeMapUtil[0]);
		new SyncEth("CLKOUT", 2, new AttributeMapUtil[0]);
		TYPE = new EnumTable("SyncEth", SyncEth.class, new PlainValueFactory());
	}

	SyncEth(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
