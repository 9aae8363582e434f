/*
 * A ListDataListener whose every callback does nothing; the model passed in is not kept, so
 * registering it has no effect.
 */
package portal.diagnostics.ethernet;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

final class EmptyListDataListener
	implements ListDataListener
{
	EmptyListDataListener(FilteredTableModel model) { }
	
	public final void contentsChanged(ListDataEvent event) { }
	
	public final void intervalAdded(ListDataEvent event) { }
	
	public final void intervalRemoved(ListDataEvent event) { }
}
