/*
 * Builds the value for an unrecognised entry as a TributaryDirection carrying the given name and
 * number.
 */
package unnamed;

final class SimpleTypeFactory extends UnknownValueFactory {
   public final EnumBase createValue(String name, int value) {
      return new TributaryDirection(name, value);
   }
}
