/*
 * Factory that builds each unknown value as an AlarmIoType with the given name and id.
 */
package unnamed;

final class PortFactory extends UnknownValueFactory {

	public final EnumBase createValue(String name, int id) {
		return new AlarmIoType(name, id);
	}
}
