package unnamed;

/**
 * Makes a SyslogDistributionMode for a value that no constant covers, labelled with its name.
 */
final class JwFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int value) {
        return new SyslogDistributionMode(name, value, name);
    }
}
