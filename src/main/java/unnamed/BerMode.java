/*
 * Defines a fixed set of mode values, each built from a display name, an integer ordinal and a
 * localized label. modeType registers the class in an EnumTable under a localized table name, with
 * a DefaultNodeFactory.
 */
package unnamed;

/**
 * Mode enum with a localized label per value.
 */
public final class BerMode extends EnumBase
{
	public static final EnumTable modeType = new EnumTable(LocalizedText.ringWrapModeLower.join(new String[0]),
			BerMode.class,
			new DefaultNodeFactory());

	public static final BerMode normal = new BerMode("Normal", 0, LocalizedText.standardCriteriaRecommended.join(new String[0]));
	public static final BerMode ber10x6 = new BerMode("10-6 BER", 1, LocalizedText.standardCriteriaPlusBer.join(new String[0]));
	/**
	 * Its display name is localized and its ordinal is 3; no value here uses ordinal 2.
	 */
	public static final BerMode ber = new BerMode(LocalizedText.timeOfDay.join(new String[0]), 3, LocalizedText.standardCriteriaTimeOfDay.join(new String[0]));
	private final String label;

	protected BerMode(String aString, int anInt, String aLabel) {
		super(aString, anInt);
		label = aLabel;
	}

	public final String getLabel() {
		return label;
	}
}
