package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import portal.publishers.Table;

/**
 * A table of the rows of a published table, one column for each column descriptor added, that
 * can be sorted by a column: a click on a column's header sorts by it, and a second click turns
 * the order round. The header of the sort column shows the order. The table follows the changes
 * of its rows.
 */
public final class SortableTable
{
	private final Table rows;
	private final List columns = new ArrayList();
	private final RowModel model = new RowModel();
	private final JTable table = new JTable(model);
	private final JComponent component;
	private final boolean sortable;
	private int sortColumn;
	private boolean ascending;
	/** The row indexes of the published table in display order. */
	private List order = new ArrayList();

	/**
	 * @param owner not used
	 * @param rows the rows shown
	 * @param scrollable whether the table is shown in a scroll pane
	 * @param sortColumn the column sorted by at first, -1 for none
	 * @param ascending whether the first order is ascending
	 * @param sortable whether a click on a header sorts by its column
	 */
	public SortableTable(Object owner, Table rows, boolean scrollable, int sortColumn, boolean ascending, boolean sortable)
	{
		this.rows = rows;
		this.sortColumn = sortColumn;
		this.ascending = ascending;
		this.sortable = sortable;
		this.component = scrollable ? (JComponent) new JScrollPane(table) : table;
		table.getTableHeader().setDefaultRenderer(
				new IconCellRenderer2(this, table.getTableHeader().getDefaultRenderer()));
		table.getTableHeader().addMouseListener(new HeaderClick());
		rows.attach(new RowsChanged());
		reload();
	}

	public final void addColumn(ColumnDescriptor descriptor)
	{
		columns.add(descriptor);
		model.fireTableStructureChanged();
		for (int i = 0; i < columns.size(); i++)
		{
			ColumnDescriptor column = (ColumnDescriptor) columns.get(i);
			TableColumn view = table.getColumnModel().getColumn(i);
			view.setCellRenderer(column.getRenderer(rows));
			view.setCellEditor(column.getEditor(rows));
			if (column.getColumnWidth() > 0)
				view.setPreferredWidth(column.getColumnWidth());
		}
		reload();
	}

	public final JComponent getComponent()
	{
		return component;
	}

	public final int getSortColumn()
	{
		return sortColumn;
	}

	public final boolean isSortAscending()
	{
		return ascending;
	}

	/**
	 * Sorts by the column, in the current order.
	 */
	public final void setSortColumn(int column)
	{
		sortColumn = column;
		reload();
	}

	/** Reads the rows again and sorts them. */
	private void reload()
	{
		List indexes = new ArrayList();
		int count = rows.isEditable() ? rows.getRowCount() : 0;
		for (int i = 0; i < count; i++)
			indexes.add(Integer.valueOf(i));
		if (sortColumn >= 0 && sortColumn < columns.size())
		{
			ColumnDescriptor column = (ColumnDescriptor) columns.get(sortColumn);
			Collections.sort(indexes, new RowComparator(column));
		}
		order = indexes;
		model.fireTableDataChanged();
		table.getTableHeader().repaint();
	}

	/** Orders row indexes by the values of one column, nulls first. */
	private final class RowComparator implements Comparator
	{
		private final ColumnDescriptor column;

		RowComparator(ColumnDescriptor column)
		{
			this.column = column;
		}

		public int compare(Object a, Object b)
		{
			Object first = rows.getValue(((Integer) a).intValue(), column.getKey());
			Object second = rows.getValue(((Integer) b).intValue(), column.getKey());
			int result;
			if (first == null || second == null)
				result = first == null ? (second == null ? 0 : -1) : 1;
			else
				result = column.getComparator().compare(first, second);
			return ascending ? result : -result;
		}
	}

	/** The rows in display order, one column for each descriptor. */
	private final class RowModel extends AbstractTableModel
	{
		public int getRowCount()
		{
			return order.size();
		}

		public int getColumnCount()
		{
			return columns.size();
		}

		public String getColumnName(int column)
		{
			return ((ColumnDescriptor) columns.get(column)).getLabel();
		}

		public Object getValueAt(int row, int column)
		{
			int index = ((Integer) order.get(row)).intValue();
			return rows.getValue(index, ((ColumnDescriptor) columns.get(column)).getKey());
		}

		public boolean isCellEditable(int row, int column)
		{
			return ((ColumnDescriptor) columns.get(column)).isEditableAt(getValueAt(row, column), row, column);
		}

		public void setValueAt(Object value, int row, int column)
		{
			int index = ((Integer) order.get(row)).intValue();
			rows.setValue(index, ((ColumnDescriptor) columns.get(column)).getKey(), value);
		}
	}

	/** A click on a header sorts by its column, or turns the order round on the sort column. */
	private final class HeaderClick extends MouseAdapter
	{
		public void mouseClicked(MouseEvent event)
		{
			if (!sortable || !SwingUtilities.isLeftMouseButton(event))
				return;
			int column = table.convertColumnIndexToModel(table.getTableHeader().columnAtPoint(event.getPoint()));
			if (column < 0)
				return;
			if (column == sortColumn)
				ascending = !ascending;
			else
				sortColumn = column;
			reload();
		}
	}

	/** Reads the rows again when they change. */
	private final class RowsChanged implements Refreshable3
	{
		public void getSources()
		{
			reload();
		}
	}
}
