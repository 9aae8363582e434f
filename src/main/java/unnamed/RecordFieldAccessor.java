/*
 * Resolves enum entries by index through the inherited EnumTable lookup, except that index 0 is
 * answered directly and never reaches the superclass or its EnumLookupException.
 */
package unnamed;

/**
 * An enum table that maps index 0 to LinkSpeed.UNKNOWN.
 */
final class RecordFieldAccessor extends EnumTable {

    RecordFieldAccessor(String name,
                        Class enumClass,
                        ItemSource4 source) {
        super(name, enumClass, source);
    }

    public final EnumBase lookup(int index) throws EnumLookupException {

        if (index == 0) {
            return LinkSpeed.UNKNOWN;
        } else {
            return super.lookup(index);
        }
    }
}
