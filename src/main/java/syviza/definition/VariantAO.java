/*
 * Defines the options that the CE port screens compare by identity: Disabled (0) and Enabled (1)
 * for the toggle flag, True (2) for the port mode column, DPP (3) for a port's use, and the switch
 * variants Basic (4), Standard (5), Modular (6) and Modular extended (7), of which the two modular
 * ones keep only port rows in the MAC address table. Each value is a public constant.
 */
package syviza.definition;

import unnamed.EnumBase;

public final class VariantAO extends EnumBase {
	public static final VariantAO DISABLED = new VariantAO("Disabled", 0, new AttributeMapUtil[0]);
	public static final VariantAO ENABLED = new VariantAO("Enabled", 1, new AttributeMapUtil[0]);
	public static final VariantAO TRUE = new VariantAO("True", 2, new AttributeMapUtil[0]);
	public static final VariantAO DPP = new VariantAO("DPP", 3, new AttributeMapUtil[0]);
	public static final VariantAO basic = new VariantAO("Basic", 4, new AttributeMapUtil[0]);
	public static final VariantAO standard = new VariantAO("Standard", 5, new AttributeMapUtil[0]);
	public static final VariantAO modular = new VariantAO("Modular", 6, new AttributeMapUtil[0]);
	public static final VariantAO modularExtended = new VariantAO("Modular extended", 7, new AttributeMapUtil[0]);

	VariantAO(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
