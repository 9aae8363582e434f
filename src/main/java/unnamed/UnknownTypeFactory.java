/*
 * Turns any code into an enum value named after it, such as Unknown(7) for code 7.
 */
package unnamed;

final class UnknownTypeFactory implements ItemSource4 {

  public final EnumBase itemAt(int code) {
    return new NamedEnumValue((new StringBuffer()).append("Unknown(").append(code).append(")").toString(), code);
  }
}
