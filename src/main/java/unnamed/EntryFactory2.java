/*
 * Creates each named, numbered enum entry as an AlarmIoConditionType.
 */
package unnamed;

final class EntryFactory2 extends UnknownValueFactory{

	public final EnumBase createValue(String name, int value) {
        return new AlarmIoConditionType(name, value);
    }

}
