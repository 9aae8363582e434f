package unnamed;

/**
 * Makes a RipMode for an index that no constant covers, labelled with its name.
 */
final class IntEnumFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        return new RipMode(index, name);
    }
}
