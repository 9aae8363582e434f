package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RowHoverListener extends MouseAdapter
{
	private TableOwner rowHover;
	
	RowHoverListener(TableOwner rowHover)
	{
		this.rowHover = rowHover;
	}
	
	public final void mouseMoved(MouseEvent event)
	{
		// rowAtPoint gives -1 when the pointer is outside all rows.
		int row = rowHover.table.rowAtPoint(event.getPoint());
		
		if ( row >= 0 )
		{
			// Replaces the current selection, so only the hovered row is selected.
			rowHover.table
				.getSelectionModel()
				.setSelectionInterval(row, row);
		}
	}
}
