/*
 * Creates a ReportType with the report icon, passing the name both as identifier and as the final
 * argument.
 */
package unnamed;

final class ReportTypeFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        return new ReportType(name, index, wmt.common.gui.utilities.Icons.report, name);
    }
}
