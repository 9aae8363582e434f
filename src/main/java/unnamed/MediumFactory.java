/*
 * Wraps a name and a numeric value in a new UnknownEnumValue on each call.
 */
package unnamed;

/**
 * The factory to create <code>UnknownEnumValue</code>s.
 */
final class MediumFactory extends UnknownValueFactory {
  public EnumBase createValue(String name, int value) {
    return new UnknownEnumValue(name, value);
  }
}
