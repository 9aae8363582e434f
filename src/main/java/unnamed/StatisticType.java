package unnamed;

/**
 * The kind of a statistic in a performance record (counter, rate, gauge, total, summary, ...),
 * with its code and display name.
 */
public final class StatisticType {
	private final int code;
	private final String name;

	public StatisticType(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public final int getCode() {
		return code;
	}

	public final String toString() {
		return name;
	}
}
