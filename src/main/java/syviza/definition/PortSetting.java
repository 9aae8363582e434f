package syviza.definition;

import unnamed.EnumBase;

/**
 * The setting of an Ethernet port that the port setting cell holds beside its link speed.
 */
public final class PortSetting extends EnumBase {
	PortSetting(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
