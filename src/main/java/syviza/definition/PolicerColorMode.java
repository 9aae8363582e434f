/*
 * Defines the two policer color mode values, Blind with encoding 0 and Aware with encoding 1, and
 * builds the EnumTable with an EighthVariantConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PolicerColorMode extends EnumBase {
	public static final PolicerColorMode BLIND = new PolicerColorMode("Blind", 0, new AttributeMapUtil[0]);
	public static final PolicerColorMode AWARE = new PolicerColorMode("Aware", 1, new AttributeMapUtil[0]);
	/**
	 * Declared after both values, so Java's textual initialization order has them constructed
	 * before the table.
	 */
	public static final EnumTable TYPE = new EnumTable("PolicerColorMode", PolicerColorMode.class, new EighthVariantConstantFactory());

	PolicerColorMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
