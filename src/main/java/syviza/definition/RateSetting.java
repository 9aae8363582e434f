package syviza.definition;

/**
 * The capacity unit that a bandwidth bar is drawn in; its figures are read through DeviceInfo.
 * DEFAULT is the unit used while none is set.
 */
public final class RateSetting extends DeviceEntry {
	public static final RateSetting DEFAULT = new RateSetting("Default", 0, new AttributeMapUtil[0]);

	RateSetting(String displayString, int encoding, AttributeMapUtil[] attributes) {
		super(displayString, encoding);
		setAttributes(AttributeMapUtil.merge(attributes));
	}
}
