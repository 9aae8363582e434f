/*
 * Factory that makes a LineStatus, passing the code before the name.
 */
package unnamed;

final class WgValueFactory
extends UnknownValueFactory {
    @Override
    public final EnumBase createValue(String string, int n) {
        return new LineStatus(n, string);
    }
}
