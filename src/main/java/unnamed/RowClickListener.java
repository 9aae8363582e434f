/*
 * On every click, stores in the owner's selectedRow whatever row rowAtPoint reports under the
 * pointer, then activates the target without checking that a row was hit.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RowClickListener extends MouseAdapter
{
	private ClickTarget rowClick;
	private TableOwner owner;
	
	RowClickListener(TableOwner tableOwner, ClickTarget rowClick)
	{
		this.owner = tableOwner;
		this.rowClick = rowClick;
	}
	
	public final void mouseClicked(MouseEvent event)
	{
		owner.selectedRow = owner.table.rowAtPoint(event.getPoint());
		rowClick.activate();
	}
}
