package syviza.definition;

import unnamed.EnumBase;

/**
 * The mode value of a CE port configuration row; DEFAULT is the value of a port left at its
 * default, which the port's other settings do not apply to.
 */
public final class PortNameValue extends EnumBase {
	public static final PortNameValue DEFAULT = new PortNameValue("Default", 0, new AttributeMapUtil[0]);

	PortNameValue(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
