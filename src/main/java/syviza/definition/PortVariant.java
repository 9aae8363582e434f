package syviza.definition;

import unnamed.EnumBase;

/**
 * The uses that a port or channel row can be offered for in the port usage filter: disabled,
 * protected, carrying a circuit, and connected or unconnected to one.
 */
public final class PortVariant extends EnumBase {
	public static final PortVariant DISABLED_VARIANT = new PortVariant("Disabled", 0, new AttributeMapUtil[0]);
	public static final PortVariant PROTECTED_VARIANT = new PortVariant("Protected", 1, new AttributeMapUtil[0]);
	public static final PortVariant CIRCUIT_VARIANT = new PortVariant("Circuit", 2, new AttributeMapUtil[0]);
	public static final PortVariant CONNECTED_VARIANT = new PortVariant("Connected", 3, new AttributeMapUtil[0]);
	public static final PortVariant UNCONNECTED_VARIANT = new PortVariant("Unconnected", 4, new AttributeMapUtil[0]);

	PortVariant(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
