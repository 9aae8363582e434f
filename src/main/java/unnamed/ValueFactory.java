/*
 * Creates a new UnknownEnumValue from the given name and index on each createValue call.
 */
package unnamed;

final class ValueFactory extends UnknownValueFactory {
	
	public final EnumBase createValue(final String name, final int stateIndex) {
		return new UnknownEnumValue(name, stateIndex);
	}
}
