/*
 * Builds a ProtocolVersion for each key and index passed in.
 */
package unnamed;

final class EntryFactory3 extends UnknownValueFactory {

	@Override
	public final EnumBase createValue(String key, int index) {
		return new ProtocolVersion(key,index,"");
	}
}
