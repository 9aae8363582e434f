package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.framework.ValidationResult;

/**
 * Renders none values of an {@link EditableTableColumn} with a separate label
 * that shows whether the value is the passthrough value or another none value.
 */
final class NoneAwareCellRenderer extends DefaultTableCellRenderer implements ValidatingCellRenderer
{
    private final JLabel label = new JLabel();
    private EditableTableColumn column;

    /**
     * The marker byte only tells this constructor apart from the public one and is otherwise
     * ignored.
     */
    private NoneAwareCellRenderer(EditableTableColumn column, byte marker)
    {
        this.column = column;
    }

    NoneAwareCellRenderer(EditableTableColumn column)
    {
        this(column, (byte) 0);
    }

    // Implementation of CellRenderer

    @Override
    public final Component getValidatedRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col, ValidationResult context)
    {
        // The superclass is called with the converted value so that the returned component keeps
        // the table's styling.
        Component component = super.getTableCellRendererComponent(
                table, this.column.dataModel.convert(value), isSelected, hasFocus, row, col);
        // The check uses the raw value, not the converted one.
        if (CircuitNames.isNone(value)) {
            // Replace the parent component with a label that indicates the state.
            this.label.setOpaque(true);
            this.label.setBackground(component.getBackground());
            this.label.setText(value == CircuitNames.PASSTHROUGH
                    ? Messages.passthrough.join()
                    : LocalizedText.none.join());
            this.label.setFont(component.getFont());
            this.label.setToolTipText(null);
            DataColumn.applyValidation(table, this.label, context);
            return this.label;
        }

        // Clear the tooltip before the validation is applied
        ((JComponent) component).setToolTipText(null);

        // Apply the validation to the cell.
        DataColumn.applyValidation(table, (JComponent) component, context);

        // Use the table background for unselected cells.
        if (!isSelected)
            component.setBackground(table.getBackground());

        return component;
    }

    // Overrides DefaultTableCellRenderer

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                         boolean hasFocus, int row, int col)
    {
        // A new, empty render context is used when Swing calls this method directly.
        return getValidatedRendererComponent(table, value, isSelected, hasFocus, row, col, new ValidationResult());
    }
}
