package unnamed;

final class ObjectFactory extends UnknownValueFactory {
  public final EnumBase createValue(String label, int value) {
    return new EnumValue(label, value);
  }
}
