/*
 * Column model that keeps its own vector of columns beside the displayed order, updating it on
 * every add, remove and move before delegating to the default Swing model.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public final class OrderedColumnModel extends DefaultTableColumnModel
{

	/**
	 * Mirrors the displayed columns; every change is applied here before the superclass call.
	 */
	private Vector columns = new Vector();

	OrderedColumnModel()
	{
		super();
	}

	/**
	 * Add a column to this model. The column is also added at the end of the
	 * vector of columns.
	 * 
	 * @see TableColumnModel#addColumn(TableColumn)
	 */
	public final void addColumn(TableColumn aColumn)
	{
		// Recorded before the superclass call, which fires the column-added event.
		columns.addElement((Object) aColumn);
		super.addColumn(aColumn);
	}

	/**
	 * Remove a column from this model. The column is also removed from the
	 * vector of columns if it is there.
	 * 
	 * @see TableColumnModel#removeColumn(TableColumn)
	 */
	public final void removeColumn(TableColumn column)
	{
		int i;
		if ((i = columns.indexOf((Object) column)) != -1)
			columns.removeElementAt(i);
		super.removeColumn(column);
	}

	/**
	 * Move a column in the list of displayed columns. In addition the column
	 * is moved in the vector of columns to the position of the column it
	 * replaces.
	 * 
	 * @see TableColumnModel#moveColumn(int,int)
	 */
	public final void moveColumn(int column1, int column2)
	{
		// Indices are checked up front so a bad move leaves the vector untouched; e.g. with vector
		// [A,B,C], moving display 0 to 2 removes A and reinserts it at 2, giving [B,C,A].
		if (column1 < 0 || column1 >= getColumnCount() || column2 < 0
				|| column2 >= getColumnCount())
			throw new IllegalArgumentException(
					"moveColumn() - Index out of range");
		TableColumn col1 = tableColumns.get(column1);
		TableColumn col2 = tableColumns.get(column2);
		int i1, i2;
		i1 = columns.indexOf((Object) col1);
		i2 = columns.indexOf((Object) col2);
		// Moving a column onto itself leaves the vector as is.
		if (column1 != column2)
		{
			columns.removeElementAt(i1);
			columns.insertElementAt(col1, i2);
		}
		super.moveColumn(column1, column2);
	}
}
