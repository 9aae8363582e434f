package syviza.definition;

import unnamed.EnumBase;
import unnamed.UnknownValueFactory;

/**
 * Makes a LevelValue, with no attributes, for codes outside the predefined set.
 */
final class LevelValueFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new LevelValue(name, value, new AttributeMapUtil[] {});
    }
}
