/*
 * Makes each value it is asked for an AuxParityType with the given name and number.
 */
package unnamed;

final class KindFactory extends UnknownValueFactory {

	public final EnumBase createValue(String str, int i) {
		return new AuxParityType(str, i);
	}
}
