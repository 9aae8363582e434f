/*
 * Opens the SNMP user dialog for the table row of the handled cell, then passes the edited row's
 * ByteArrayKey for the column to a DeferredTask that runs later on the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import syviza.definition.Tables;
import syviza.definition.Tables.SnmpUser;

final class UserChangeListener implements Handler
{
	final Tables.SnmpUser user;
	private PasswordKind context;
	final PublishedRowNode column;
	private SnmpUserPanel owner;

	UserChangeListener(SnmpUserPanel panel, Tables.SnmpUser tables$SnmpUser, PasswordKind context, PublishedRowNode publishedRowNode)
	{
		owner = panel;
		user = tables$SnmpUser;
		this.context = context;
		column = publishedRowNode;
	}

	public final void handle(TableCellRef tableCellRef)
	{
		// Nothing happens until the auth model holds a value, because its bytes are passed to the
		// dialog.
		if (!owner.authModel.hasValue()) return;
		RowMap rowMap;
		// A null result from the dialog schedules nothing.
		if ((rowMap = SnmpUserDialog.editUser(MainFrame.getFrame(), new RowMap(user, tableCellRef.getRow()), context, column, ((ByteArrayKey) owner.authModel.getValue()).getBytes())) != null)
        {
            ByteArrayKey value = (ByteArrayKey) rowMap.get(column);
			SwingUtilities.invokeLater(new DeferredTask(this, tableCellRef, value));
		}
	}
}
