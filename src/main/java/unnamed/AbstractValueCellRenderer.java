package unnamed;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base of the table renderers that show values; formatValue gives the text of a slot value.
 */
public abstract class AbstractValueCellRenderer extends DefaultTableCellRenderer {

    /**
     * The slot's display name, or its plain label when plainLabel is set; withNumber adds the
     * slot number in brackets.
     */
    public static Object formatValue(Slot slot, boolean withNumber, boolean plainLabel) {
        if (slot == null) {
            return "";
        }
        StringBuffer text = new StringBuffer(plainLabel ? slot.getLabel() : slot.getDisplayName());
        if (withNumber) {
            text.append(" (").append(slot.getNumber()).append(")");
        }
        return text.toString();
    }
}
