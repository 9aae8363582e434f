package unnamed;

/**
 * Makes the revert mode for an encoding that none of AccessMode's constants covers.
 */
final class UnknownAccessModeFactory extends UnknownValueFactory {

	/**
	 * Every unknown value becomes an AccessMode that keeps the given text and number, with an
	 * empty description.
	 */
	public final EnumBase createValue(String name, int numeric) {
		return new AccessMode(name, numeric, "");
	}

}
