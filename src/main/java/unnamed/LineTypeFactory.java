/*
 * Creates a plain LineType from the given name and index.
 */
package unnamed;

final class LineTypeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        return new LineType(name, index);
    }
}
