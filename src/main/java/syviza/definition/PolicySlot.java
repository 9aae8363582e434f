package syviza.definition;

import unnamed.EnumBase;

/**
 * The two policy columns of the Ethernet port panel, slot 0 and slot 1, as the keys of their
 * columns and rules.
 */
public final class PolicySlot extends EnumBase {
	public static final PolicySlot ZERO = new PolicySlot("0", 0, new AttributeMapUtil[0]);
	public static final PolicySlot ONE = new PolicySlot("1", 1, new AttributeMapUtil[0]);

	PolicySlot(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
