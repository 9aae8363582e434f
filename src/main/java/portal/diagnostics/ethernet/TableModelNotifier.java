/*
 * Given a TableModelListener, tells it through a TableModelEvent that all rows of the owning
 * FilteredTableModel changed; any other argument fails the cast.
 */
package portal.diagnostics.ethernet;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import unnamed.Consumer;

final class TableModelNotifier
	implements Consumer
{
	private FilteredTableModel owner;
	
	TableModelNotifier(FilteredTableModel model)
	{
		this.owner = model;
	}
	
	public final void accept(Object listener)
	{
		((TableModelListener) listener).tableChanged(new TableModelEvent(owner));
	}
}
