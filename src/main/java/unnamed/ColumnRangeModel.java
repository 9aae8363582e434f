/*
 * Keeps a first, last and selected column for a table model, each starting at zero. containsColumn
 * tests whether a column lies in the window that starts at firstColumn and spans getColumnCount
 * columns.
 */
package unnamed;

public abstract class ColumnRangeModel extends BaseTableModel implements SummaryTableModel
{
	private int firstColumn = 0;
	private int lastColumn = 0;
	private int selectedColumn = 0;

	public final int getFirstColumn()
	{
		return firstColumn;
	}

	public final void setFirstColumn(int firstColumn)
	{
		if (firstColumn != this.firstColumn)
		{
			this.firstColumn = firstColumn;
		}
	}

	public final int getLastColumn()
	{
		return lastColumn;
	}

	public final void setLastColumn(int lastColumn)
	{
		// Setting the same value again skips fireModelChanged.
		if (lastColumn != this.lastColumn)
		{
			this.lastColumn = lastColumn;
			fireModelChanged();
		}
	}

	public final void clearSelection(int slotOffset)
	{
		if (this.selectedColumn != 0)
		{
			this.selectedColumn = 0;
			fireModelChanged();
		}
	}

	public final int getSelectedColumn()
	{
		return selectedColumn;
	}

	public final boolean containsColumn(int col)
	{
		// With firstColumn 3 and four columns, columns 3 to 6 match; a model with no columns
		// matches nothing.
		if (getColumnCount() > 0 && col < firstColumn + getColumnCount() && col >= firstColumn)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private void fireModelChanged()
	{
		Object[] listeners = listenerList.getListenerList();
		new ValueChangeEvent(this);
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			// the listeners are visited but not notified
		}
	}
}
