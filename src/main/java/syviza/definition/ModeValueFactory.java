package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a MirrorMode, with no attributes, for codes outside the predefined set.
 */
final class ModeValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new MirrorMode(name, value, new AttributeMapUtil[] {});
    }
}
