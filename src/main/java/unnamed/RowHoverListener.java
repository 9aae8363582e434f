package unnamed;

import java.awt.event.MouseEvent;

final class RowHoverListener extends ClickAdapter2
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
			// Adds to the current selection, so hovered rows build up until the selection is
			// cleared.
			rowHover.table
				.getSelectionModel()
				.addSelectionInterval(row, row);
		}
	}
}
