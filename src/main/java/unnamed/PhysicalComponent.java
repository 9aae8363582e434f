package unnamed;

import wmt.common.framework.UnitType;

/**
 * The screen component of a physical unit: the screen it shows on, the unit's type, the display
 * of its terminal, how often it is polled and how long a poll may take, in milliseconds.
 */
public final class PhysicalComponent implements ScreenComponent {

	private final Screen screen;
	private final UnitType type;
	private final Display display;
	private final int pollInterval;
	private final int timeout;

	public PhysicalComponent(final Screen screen, final UnitType type, final Display display, final int pollInterval, final int timeout) {
		this.screen = screen;
		this.type = type;
		this.display = display;
		this.pollInterval = pollInterval;
		this.timeout = timeout;
	}

	public final Screen getScreen() {
		return screen;
	}

	public final UnitType getType() {
		return type;
	}

	public final Display getDisplay() {
		return display;
	}

	public final int getPollInterval() {
		return pollInterval;
	}

	public final int getTimeout() {
		return timeout;
	}
}
