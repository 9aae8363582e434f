/*
 * Factory that makes a TestMode from a label and an integer, with an empty string as its third
 * argument.
 */
package unnamed;

final class StringObjectFactory extends UnknownValueFactory {
  public final EnumBase createValue(String label, int value) {
    return new TestMode(label, value, "");
  }
}
