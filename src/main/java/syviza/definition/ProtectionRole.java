package syviza.definition;

import unnamed.EnumBase;

/**
 * The role a port holds in a protection group; only a protectable port may be offered as
 * protected.
 */
public final class ProtectionRole extends EnumBase {
	public static final ProtectionRole PROTECTABLE = new ProtectionRole("Protectable", 1, new AttributeMapUtil[0]);

	ProtectionRole(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
