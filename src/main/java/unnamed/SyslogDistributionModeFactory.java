/*
 * Creates a SyslogDistributionMode from the given name and index.
 */
package unnamed;

final class SyslogDistributionModeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        return new SyslogDistributionMode(name, index, "");
    }
}
