package unnamed;

/**
 * The screen component of a link view, built over the screen it shows on.
 */
public final class LinkComponent implements ScreenComponent {

	private final Screen screen;

	public LinkComponent(final Screen screen) {
		this.screen = screen;
	}

	/** The screen this component shows on. */
	public final Screen getScreen() {
		return screen;
	}
}
