package unnamed;

/**
 * Makes an InterfaceType for a code that no constant covers; it sorts as an unnumbered interface.
 */
final class InterfaceTypeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int code) {
        return new InterfaceType(name, code, -999, 18);
    }
}
