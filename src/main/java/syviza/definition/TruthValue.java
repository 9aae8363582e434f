package syviza.definition;

import unnamed.EnumBase;

/**
 * The SNMP truth value as a row holds it: true is encoded as 1.
 */
public final class TruthValue extends EnumBase {
	public static final TruthValue TRUE = new TruthValue("True", 1, new AttributeMapUtil[0]);

	TruthValue(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
