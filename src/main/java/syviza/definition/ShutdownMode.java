package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

/**
 * The shutdown mode of a CE port or channel. Its values are the encodings that the radio's object
 * definitions name; FACTORY makes the value for an encoding, with the display text given.
 */
public final class ShutdownMode extends EnumBase {
	public static final EnumTable FACTORY = new EnumTable("ShutdownMode", ShutdownMode.class, new ShutdownModeFactory());

	ShutdownMode(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
