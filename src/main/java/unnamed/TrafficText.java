package unnamed;

import portal.publishers.ValueSource2;

/**
 * Catalogue of the traffic chart texts: series labels, row titles and the frame count unit, built
 * like LocalizedText.
 */
public final class TrafficText implements StringComposer {

	public static final TrafficText broadcast = new TrafficText("Broadcast");
	public static final TrafficText collision = new TrafficText("Collisions");
	public static final TrafficText discards = new TrafficText("Discards");
	public static final TrafficText drops = new TrafficText("Drops");
	public static final TrafficText errors = new TrafficText("Errors");
	public static final TrafficText fcsError = new TrafficText("FCS Errors");
	public static final TrafficText framesTitle = new TrafficText("Frames");
	public static final TrafficText framesUnit = new TrafficText(" frames");
	public static final TrafficText jabber = new TrafficText("Jabbers");
	public static final TrafficText multicastDetail = new TrafficText("Multicast");
	public static final TrafficText oversize = new TrafficText("Oversize");
	public static final TrafficText pause = new TrafficText("Pause");
	public static final TrafficText runt = new TrafficText("Runts");
	public static final TrafficText unicastDetail = new TrafficText("Unicast");
	public static final TrafficText utilization = new TrafficText("Utilization");

	private final LocalizedStrings translator;

	private TrafficText(String base) {
		this.translator = new LocalizedStrings(base);
	}

	public final String join(String... args) {
		return this.translator.localize(args);
	}

	@Override
	public final ValueSource2 combine(ValueSource2... values) {
		return this.translator.joined(values);
	}

	@Override
	public final String format(Object... args) {
		return this.translator.localize(args);
	}

	/**
	 * Same as calling join with no arguments.
	 */
	public final String toString() {
		return this.join();
	}

	@Override
	public final StringComposer withArgs(Object... args) {
		return new ArgumentBoundLookup(this, args);
	}
}
