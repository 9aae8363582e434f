/*
 * Defines four SSM transmit settings: Disable 0, Enable 1, Rx only 2 and Tx only 3. Only Disable
 * has a constant, and its field initializer runs before the static block, so the values are built
 * in encoding order.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NetSyncSourceSsmTransmit extends EnumBase {
	public static final NetSyncSourceSsmTransmit DISABLE = new NetSyncSourceSsmTransmit("Disable", 0, new AttributeMapUtil[0]);
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new NetSyncSourceSsmTransmit("Enable", 1, new AttributeMapUtil[0]);
		new NetSyncSourceSsmTransmit("Rx only", 2, new AttributeMapUtil[0]);
		new NetSyncSourceSsmTransmit("Tx only", 3, new AttributeMapUtil[0]);
		// Assigned after all four encodings, 0 through 3, are constructed.
		TYPE = new EnumTable("NetSyncSourceSsmTransmit", NetSyncSourceSsmTransmit.class, new LevelValueFactory());
	}

	NetSyncSourceSsmTransmit(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
