/*
 * Table cell renderer that draws Boolean cells as a centered check box and passes every other
 * value to CellRenderer2. The one check box is reused for each cell, so each call resets
 * everything it shows: selected state, enabled state from the table's editability, tooltip from
 * the provider, colours, focus border and accessible description.
 */
package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class BooleanCellRenderer extends CellRenderer2 {
    private final JCheckBox checkBox = new JCheckBox();
    /**
     * Line border of width one in the look-and-feel colour named PrimaryTwo, drawn only on the
     * focused cell.
     */
    private Border focusBorder = BorderFactory.createLineBorder(PortalLookAndFeel.getColor("PrimaryTwo"), 1);
    private final BooleanRendererInformation tooltipProvider;

    /**
     * Default tooltips are the checkedTooltip and uncheckedTooltip messages joined with no
     * arguments.
     */
    public BooleanCellRenderer() {
        this(Messages.checkedTooltip.join(new String[0]), Messages.uncheckedTooltip.join(new String[0]));
    }

    private BooleanCellRenderer(String checkedText, String uncheckedText) {
        this(new CheckTooltipProvider(checkedText, uncheckedText));
    }

    public BooleanCellRenderer(BooleanRendererInformation provider) {
        this.checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        this.checkBox.setBorderPainted(true);
        this.tooltipProvider = provider;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A NO_VALUE cell is mapped through CalendarFormatter.toBoolean(false) before the Boolean
        // test, so it can take the check-box path instead of the fallback.
        if (value == ViewFactory4.NO_VALUE) {
            value = CalendarFormatter.toBoolean(false);
        }
        if (!(value instanceof Boolean)) {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        boolean checked = value instanceof Boolean && (Boolean) value;
        this.checkBox.setSelected(checked);
        // A read-only cell shows a disabled box; the same editability also goes to the tooltip
        // provider.
        this.checkBox.setEnabled(table.isCellEditable(row, column));
        boolean cellEditable = table.isCellEditable(row, column);
        boolean selected = checked;
        int tooltipRow = row;
        String checkedToolTip;
        // The provider gets the row and editability, so tooltips can differ per row; e.g. a
        // checked box in row 3 of an editable cell asks getCheckedToolTip(3, true).
        if (selected) {
            checkedToolTip = this.tooltipProvider.getCheckedToolTip(tooltipRow, cellEditable);
        } else {
            checkedToolTip = this.tooltipProvider.getUncheckedToolTip(tooltipRow, cellEditable);
        }
        this.checkBox.setToolTipText(checkedToolTip);
        if (isSelected) {
            this.checkBox.setBackground(table.getSelectionBackground());
            this.checkBox.setForeground(table.getSelectionForeground());
        } else {
            this.checkBox.setBackground(table.getBackground());
            this.checkBox.setForeground(table.getForeground());
        }
        // Clearing the border matters because the box is shared; otherwise the focus border of an
        // earlier cell would stay on later ones.
        if (hasFocus) {
            this.checkBox.setBorder(this.focusBorder);
        } else {
            this.checkBox.setBorder(null);
        }
        // The description is the toggle text, a space and the value's string form, e.g. the toggle
        // label followed by " true".
        this.checkBox.getAccessibleContext().setAccessibleDescription(new StringBuffer().append(LocalizedText.toggle.join(new String[0])).append(" ").append(value).toString());
        return this.checkBox;
    }
}
