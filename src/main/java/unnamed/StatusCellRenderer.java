package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the count cells of a product table: the number right-aligned on the row's shade, in
 * the error colour when it is not zero and the row can be edited. The content switcher of the
 * table takes no part in drawing.
 */
final class StatusCellRenderer extends DefaultTableCellRenderer {

	private final ItemTableModel model;

	StatusCellRenderer(ItemTableModel tableModel, ContentSwitcher switcher) {
		this.model = tableModel;
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		label.setHorizontalAlignment(RIGHT);
		if (!isSelected)
			label.setBackground(ProductTablePanel.shadeRow(Color.WHITE, row));
		boolean nonZero = value instanceof IntHolder && ((IntHolder) value).compareTo(IntHolder.ZERO) != 0;
		label.setForeground(nonZero && model.getItem(row).isEditable()
				? wmt.common.gui.utilities.PortalLookAndFeel.getColor("Error") : table.getForeground());
		return label;
	}
}
