package unnamed;

/**
 * The screen component of a protocol view, built over the screen it shows on.
 */
public final class ProtocolComponent implements ScreenComponent {

	private final Screen screen;

	public ProtocolComponent(final Screen screen) {
		this.screen = screen;
	}

	/** The screen this component shows on. */
	public final Screen getScreen() {
		return screen;
	}
}
