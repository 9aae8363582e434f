/*
 * Factory for unknown enum values that makes each one a LedStatus in the default status colour.
 */
package unnamed;

final class EntryFactory extends UnknownValueFactory {
    public final EnumBase createValue(String name, int index) {
        return new LedStatus(name, index, wmt.common.gui.utilities.StatusColors.DEFAULT.getColor());
    }
}
