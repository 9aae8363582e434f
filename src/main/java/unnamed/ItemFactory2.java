/*
 * Builds each value as a Constants entry from the given name and number.
 */
package unnamed;

final class ItemFactory2 extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new Constants(name, value, "");
    }
}
