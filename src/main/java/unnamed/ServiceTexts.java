package unnamed;

/**
 * Fixed catalogue of the texts the software transfer services use, built once when the class
 * initializes; each constant hands its rendering to the LocalizedStrings made from its base text.
 */
public final class ServiceTexts {
	/** The password of the terminal's FTP account, whose user is "ftp". */
	public static final ServiceTexts ftpPassword = new ServiceTexts("ftp");

	private final LocalizedStrings translator;

	private ServiceTexts(String base) {
		this.translator = new LocalizedStrings(base);
	}

	/**
	 * Formatting is left to the translator; the placeholders in the base text decide how many
	 * args are used.
	 */
	public final String format(Object... args) {
		return this.translator.localize(args);
	}

	/** Same as calling format with no arguments. */
	public final String toString() {
		return this.format();
	}
}
