/*
 * Creates a new SynceArtMode with the given name and number and no attributes, on each call.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

final class SynceArtModeConstantFactory extends UnknownValueFactory {

    public final EnumBase createValue(String name, int value) {
        return new SynceArtMode(name, value, new AttributeMapUtil[] {});

    }

}
