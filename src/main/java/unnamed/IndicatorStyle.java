package unnamed;

/**
 * The size a status indicator is drawn at: large, wide, medium or small. Each style has a fixed
 * index, which the indicator's switch maps read.
 */
public final class IndicatorStyle {

	public static final IndicatorStyle LARGE_SIZE = new IndicatorStyle("Large", 0);
	public static final IndicatorStyle WIDE_SIZE = new IndicatorStyle("Wide", 1);
	public static final IndicatorStyle MEDIUM_SIZE = new IndicatorStyle("Medium", 2);
	public static final IndicatorStyle SMALL_SIZE = new IndicatorStyle("Small", 3);

	private final String name;
	private final int index;

	private IndicatorStyle(final String name, final int index) {
		this.name = name;
		this.index = index;
	}

	public final int index() {
		return index;
	}

	public final String toString() {
		return name;
	}
}
