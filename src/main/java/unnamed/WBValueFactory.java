/*
 * Factory that makes a LinkSpeed from a name and a code, with the third argument fixed at 0.
 */
package unnamed;

final class WBValueFactory
extends UnknownValueFactory {
    WBValueFactory() {
    }

    @Override
    public final EnumBase createValue(String string, int n) {
        return new LinkSpeed(string, n, 0);
    }
}
