/*
 * Creates each value as a RoutingType from the given name and number.
 */
package unnamed;

final class ItemFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new RoutingType(name, value);
    }
}
