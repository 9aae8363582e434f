/*
 * Defines Normal with encoding 0 and Degraded with encoding 1, neither with a public constant,
 * then builds the EnumTable with an LspPportModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class LspPportMode extends EnumBase {
	public static final EnumTable TYPE;

	static {
		// Values without a constant of their own
		new LspPportMode("Normal", 0, new AttributeMapUtil[0]);
		new LspPportMode("Degraded", 1, new AttributeMapUtil[0]);
		TYPE = new EnumTable("LspPportMode", LspPportMode.class, new LspPportModeFactory());
	}

	LspPportMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
