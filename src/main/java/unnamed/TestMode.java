/*
 * Test modes pairing a name and int value with a localized description: NORMAL is 0 and BER_10_6
 * is 1.
 */
package unnamed;

public final class TestMode extends EnumBase {
	/**
	 * An empty TestMode array's component type is TestMode.class, telling the table which type it
	 * lists.
	 */
	public static final EnumTable rangeTable = new EnumTable(LocalizedText.ringWrapModeLower.join(),
			new TestMode[0].getClass().getComponentType(), new StringObjectFactory());

	public static final TestMode NORMAL = new TestMode("Normal", 0, LocalizedText.standardCriteriaRecommended.join());

	public static final TestMode BER_10_6 = new TestMode("10-6 BER", 1, LocalizedText.standardCriteriaPlusBer.join());

	// Getter for the string description of this instance.
	public final String getDescription() {
		return description;
	}

	protected TestMode(String name, int value, String description) {
		super(name, value);

		this.description = description;
	}

	private final String description;

}
