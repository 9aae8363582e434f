package syviza.definition;

import unnamed.EnumBase;

/**
 * The state of a slot in the CE port tables; a port whose slot is absent offers no features.
 */
public final class SlotState extends EnumBase {
	public static final SlotState ABSENT = new SlotState("Absent", 0, new AttributeMapUtil[0]);

	SlotState(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
