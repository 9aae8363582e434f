/*
 * Defines the counter commands No Op 0, Start Counting 1 and Stop Counting 2, none with a public
 * constant, and builds their EnumTable with a ProtocolModeFactory once all three exist.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EthernetCounter extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new EthernetCounter("No Op", 0, new AttributeMapUtil[0]);
		new EthernetCounter("Start Counting", 1, new AttributeMapUtil[0]);
		new EthernetCounter("Stop Counting", 2, new AttributeMapUtil[0]);
		TYPE = new EnumTable("EthernetCounter", EthernetCounter.class, new ProtocolModeFactory());
	}

	EthernetCounter(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
