package unnamed;

/**
 * The screen component of an I/O unit, built over the source of the screen it shows on.
 */
public final class IoComponent implements ScreenComponent {

	private final Object source;

	public IoComponent(final Object source) {
		this.source = source;
	}

	/** The source of the screen this component shows on. */
	public final Object getSource() {
		return source;
	}
}
