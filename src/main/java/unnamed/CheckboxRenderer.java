/*
 * Table renderer that shows a cell's value as plain text on one reused VlanRangeField. Its tooltip
 * says whether the cell is editable, and its accessible description is built from the value.
 */
package unnamed;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JTable;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Renders a table cell value as text, with a tooltip telling whether
 * the cell can be edited.
 */
public final class CheckboxRenderer extends CellRenderer2 {

    private final VlanRangeField label = new VlanRangeField();

    public final Component getTableCellRendererComponent(final JTable t, final Object v,
      final boolean isSelected, final boolean hasFocus,
      final int row, final int column) {
        String labelText = null;
        String tooltip = null;

        // A null value leaves both text and tooltip null, so text from the previously rendered
        // cell never carries over.
        if (v != null) {
            labelText = v.toString();
            if (t.isCellEditable(row, column)) {
                tooltip = Messages.editableTooltip.format();
            } else {
                tooltip = "(Not editable)";
            }
        }
        label.setText(labelText);
        label.setToolTipText(tooltip);
        if (isSelected) {
            label.setBackground(t.getSelectionBackground());
        } else {
            label.setBackground(getRowBackground(row, t));
        }
        // The focused cell gets a one-pixel line border in the PrimaryTwo color.
        if (hasFocus) {
            label.setBorder(BorderFactory.createLineBorder(
                    PortalLookAndFeel.getColor("PrimaryTwo"),
                    1));
            // A focused editable cell is drawn with its row background even when it is selected,
            // so it stands apart from the selection color.
            if (t.isCellEditable(row, column)) {
                label.setBackground(getRowBackground(row, t));
            }
        } else {
            label.setBorder(null);
        }

        // Accessibility context for screen readers
        final AccessibleContext context = label.getAccessibleContext();
        final String s = LocalizedText.stringLabel.format();

        // The description is the localized label, a space, and the value's text.
        context.setAccessibleDescription(s + ' '
                + (v == null ? null : v.toString()));

        return label;
    }
}
