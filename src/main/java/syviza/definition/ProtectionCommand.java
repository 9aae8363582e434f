package syviza.definition;

import unnamed.EnumBase;

/**
 * A protection switching command; NONE is the value shown and sent while no command is given.
 */
public final class ProtectionCommand extends EnumBase {
	public static final ProtectionCommand NONE = new ProtectionCommand("None", 0, new AttributeMapUtil[0]);

	ProtectionCommand(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
