package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueSource2;

/**
 * Table column whose cells choose a connectable: each cell offers the connectables its source
 * still has for the cell's row, besides the fixed options given, each drawn as a port.
 */
public final class SelectionColumn extends ChoiceCellEditor
{
	public SelectionColumn(ConnectableSource source, String title, Column column, Object[] objects, ValueSource2 rows)
	{
		super(source, title, column, new PortCellRenderer(), objects, rows);
	}
}
