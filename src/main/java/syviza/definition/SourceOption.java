package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

/**
 * The source offered in the source settings: DEFAULT is the default source, and FACTORY makes
 * the value for any other encoding, such as the custom source at 0, with the display text given.
 */
public final class SourceOption extends EnumBase {
	public static final SourceOption DEFAULT = new SourceOption("Default Source", 1, new AttributeMapUtil[0]);
	public static final EnumTable FACTORY = new EnumTable("SourceOption", SourceOption.class, new SourceOptionFactory());

	SourceOption(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
