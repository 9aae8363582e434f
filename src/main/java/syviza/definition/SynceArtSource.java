/*
 * Defines three ART source values whose encodings start at 1 with no value 0. ART Bus is 1 and DPP
 * is 2, both with constants, and Multicast E1/DS1 is 3 with none.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SynceArtSource extends EnumBase {
	public static final SynceArtSource ART_BUS = new SynceArtSource("ART Bus", 1, new AttributeMapUtil[0]);
	public static final SynceArtSource DPP = new SynceArtSource("DPP", 2, new AttributeMapUtil[0]);
	public static final EnumTable TYPE;

	static {
		// Value without a constant of its own
		new SynceArtSource("Multicast E1/DS1", 3, new AttributeMapUtil[0]);
		// Runs after the two field initializers and the encoding 3 value, so all three exist
		// before the table.
		TYPE = new EnumTable("SynceArtSource", SynceArtSource.class, new SixthVariantConstantFactory());
	}

	SynceArtSource(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
