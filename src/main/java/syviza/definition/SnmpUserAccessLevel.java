/*
 * Defines six access levels, None 0 through View 5, and their EnumTable. Only Crypto, Control,
 * Admin and View get public constants; None and Unknown are still constructed, in the static
 * block, before the table.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SnmpUserAccessLevel extends EnumBase {
	public static final SnmpUserAccessLevel CRYPTO;
	public static final SnmpUserAccessLevel CONTROL;
	public static final SnmpUserAccessLevel ADMIN;
	public static final SnmpUserAccessLevel VIEW;
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new SnmpUserAccessLevel("None", 0, new AttributeMapUtil[0]);
		new SnmpUserAccessLevel("Unknown", 1, new AttributeMapUtil[0]);
		CRYPTO = new SnmpUserAccessLevel("Crypto", 2, new AttributeMapUtil[0]);
		CONTROL = new SnmpUserAccessLevel("Control", 3, new AttributeMapUtil[0]);
		ADMIN = new SnmpUserAccessLevel("Admin", 4, new AttributeMapUtil[0]);
		VIEW = new SnmpUserAccessLevel("View", 5, new AttributeMapUtil[0]);
		// Assigned last in the static block, so all six values, encodings 0 to 5, exist when the
		// EnumTable constructor runs.
		TYPE = new EnumTable("SnmpUserAccessLevel", SnmpUserAccessLevel.class, new SettingValueFactory());
	}

	SnmpUserAccessLevel(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
