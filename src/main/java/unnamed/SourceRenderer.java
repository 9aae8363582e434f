package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the source of an alarm as its text, with the whole text as the tooltip, since the column
 * is often narrower than a source's name.
 */
final class SourceRenderer extends DefaultTableCellRenderer
{
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		String text = value == null ? "" : value.toString();
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		label.setToolTipText(text.length() == 0 ? null : text);
		return label;
	}
}
