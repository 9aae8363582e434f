/*
 * Defines the payload encryption modes Off with encoding 0 and On with encoding 1, both as public
 * constants, and builds their EnumTable with a PayloadEncryptionModeFactory after both exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PayloadEncryptionMode extends EnumBase {
	public static final PayloadEncryptionMode OFF = new PayloadEncryptionMode("Off", 0, new AttributeMapUtil[0]);
	public static final PayloadEncryptionMode ON = new PayloadEncryptionMode("On", 1, new AttributeMapUtil[0]);
	public static final EnumTable TYPE = new EnumTable("PayloadEncryptionMode", PayloadEncryptionMode.class, new PayloadEncryptionModeFactory());

	PayloadEncryptionMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
