package unnamed;

/**
 * Makes a single-valued selection mode for a code that has no constant, named by its code.
 */
final class SelectionModeFactory implements ItemSource4 {

	public final EnumBase itemAt(int code) {
		return new SelectionMode((new StringBuffer()).append("Unknown(").append(code).append(")").toString(), code, false);
	}
}
