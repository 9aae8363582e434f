package unnamed;

/**
 * Makes a Severity for an encoding that none of its constants covers.
 */
final class SeverityEnumFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new Severity(name, value);
    }
}
