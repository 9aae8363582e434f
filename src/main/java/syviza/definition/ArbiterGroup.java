/*
 * Defines three arbiter groups: DWRR group 1 with encoding 0, group 2 with encoding 1 and no
 * constant, and Strict Priority with encoding 2. The field initializer for group 1 runs before the
 * static block, so the values are built in encoding order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ArbiterGroup extends EnumBase {
	public static final ArbiterGroup SHAPED_DWRR_GROUP_1 = new ArbiterGroup("Shaped Deficit Weighted Round Robin Group 1", 0, new AttributeMapUtil[0]);
	public static final ArbiterGroup STRICT_PRIORITY;
	public static final EnumTable TYPE;

	static {
		// Value without a constant of its own
		new ArbiterGroup("Shaped Deficit Weighted Round Robin Group 2", 1, new AttributeMapUtil[0]);
		STRICT_PRIORITY = new ArbiterGroup("Strict Priority", 2, new AttributeMapUtil[0]);
		// Assigned only after encodings 0, 1 and 2 all exist.
		TYPE = new EnumTable("ArbiterGroup", ArbiterGroup.class, new QlValueFactory());
	}

	ArbiterGroup(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
