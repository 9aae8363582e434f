package syviza.definition;

import unnamed.EnumBase;

/**
 * The names of the parts of the product that the screens name in their texts: device is the
 * Ethernet switch whose queues the queue settings configure.
 */
public final class ProductNames extends EnumBase {
	public static final ProductNames device = new ProductNames("Ethernet switch", 0, new AttributeMapUtil[0]);

	ProductNames(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
