/*
 * Defines twelve port values with no public constants: eleven logic ports whose encodings run one
 * below their displayed number, plus the CPU port. The EnumTable with its PortNumbersFactory is
 * built after all of them.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PortNumbers extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new PortNumbers("Logic port 1", 0, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 2", 1, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 3", 2, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 4", 3, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 5", 4, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 6", 5, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 7", 6, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 8", 7, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 9", 8, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 10", 9, new AttributeMapUtil[0]);
		new PortNumbers("Logic port 11", 10, new AttributeMapUtil[0]);
		// Takes encoding 11, the first value after the last logic port.
		new PortNumbers("CPU Port", 11, new AttributeMapUtil[0]);
		TYPE = new EnumTable("PortNumbers", PortNumbers.class, new PortNumbersFactory());
	}

	PortNumbers(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
