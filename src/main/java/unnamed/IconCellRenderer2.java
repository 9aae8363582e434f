/*
 * Decorates another table cell renderer with a sort-direction icon. The column that a
 * SortableTable reports as its sort column shows an ascending or descending icon, and every other
 * column shows none.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

public final class IconCellRenderer2 implements TableCellRenderer {

	private final SortableTable column;
	private Icon activeIcon = Icons.SORT_ASCENDING.getIcon();
	private Icon inactiveIcon = Icons.SORT_DESCENDING.getIcon();
	private TableCellRenderer delegate;

	public IconCellRenderer2(
		SortableTable column,
		TableCellRenderer renderer) {

		this.column = column;
		this.delegate = renderer;

	}

	public final java.awt.Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int viewRow,
		int viewColumn) {

		Component iconComponent;
		JLabel iconTextLabel;
		int column;
		boolean isColumn;

		iconComponent =
			delegate.getTableCellRendererComponent(
				table,
				value,
				isSelected,
				hasFocus,
				viewRow,
				viewColumn);

		// Only a JLabel can carry the icon; any other component from the delegate is returned
		// unchanged.
		if (iconComponent
			instanceof javax.swing.JLabel) {

			// The view index is converted to a model index below, so the icon stays on the sorted
			// column after columns are moved.
			iconTextLabel = (JLabel) iconComponent;

			// only the sort column shows the sort direction
			isColumn =
				(column =
					table.convertColumnIndexToModel(
						viewColumn))
					== this.column.getSortColumn();

			if (isColumn) {

				iconTextLabel.setIcon(
					this.column.isSortAscending()
						? this.activeIcon
						: this.inactiveIcon);

			} else {

				// Cleared explicitly so an icon set for the sort column does not carry over when
				// the delegate hands back a label it reuses.
				iconTextLabel.setIcon(null);

			}

		}

		return iconComponent;

	}

}
