/*
 * Factory that turns a label and an integer into a plain EnumValue.
 */
package unnamed;

import syviza.definition.EnumValue;

final class ObjectFactory extends UnknownValueFactory {
  public final EnumBase createValue(String label, int value) {
    return new EnumValue(label, value);
  }
}
