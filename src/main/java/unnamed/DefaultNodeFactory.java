/*
 * Produces unknown values as BerMode objects built from the hex string, number and an empty text.
 */
package unnamed;

final class DefaultNodeFactory extends UnknownValueFactory {

	public final EnumBase createValue(String hexString, int numeric) {
		return new BerMode(hexString, numeric, "");
	}

}
