/*
 * On an action, copies the table's selected row into the owner's selectedRow, then activates the
 * target only when that index is zero or more; negatives are still stored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectRowListener implements ActionListener
{
	private ClickTarget onSelect;
	private TableOwner owner;
	
	SelectRowListener(TableOwner owner, ClickTarget onSelect)
	{
		this.owner = owner;
		this.onSelect = onSelect;
	}
	
	public final void actionPerformed( final ActionEvent actionEvent )
	{
		owner.selectedRow = owner.table.getSelectedRow();
		
		if ( owner.selectedRow >= 0 )
		{
			onSelect.activate();
		}
	}
}
