/*
 * Enum table whose lookup maps code 0 to AlarmIoType.DEFAULT and sends every other code to the
 * parent lookup.
 */
package unnamed;

final class IndexedEnumType extends EnumTable {

	IndexedEnumType(String context, Class cls,
			ItemSource4 pairs) {
		super(context, cls, pairs);
	}

	public final EnumBase lookup(int value) throws EnumLookupException {
		if (value == 0) {
			return AlarmIoType.DEFAULT;
		}

		return super.lookup(value);
	}
}
