package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell of a radio-style column: the cell shows one radio button, selected when the cell
 * holds the column's value. Selecting it ends the edit, and the cell then takes that value.
 */
final class RadioButtonCellEditor extends AbstractCellEditor implements TableCellEditor
{
	final JRadioButton radioButton = new JRadioButton();
	private final JPanel panel = new JPanel(new BorderLayout());
	private final Object value;

	RadioButtonCellEditor(Object value)
	{
		this.value = value;
		radioButton.setHorizontalAlignment(SwingConstants.CENTER);
		radioButton.setOpaque(false);
		panel.add(radioButton, BorderLayout.CENTER);
		radioButton.addChangeListener(new StopEditingListener(this));
	}

	public final Component getTableCellEditorComponent(JTable table, Object cellValue, boolean isSelected, int row, int column)
	{
		panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		radioButton.setSelected(value == null ? cellValue == null : value.equals(cellValue));
		return panel;
	}

	/** The column's value, which a finished edit gives the cell. */
	public final Object getCellEditorValue()
	{
		return value;
	}
}
