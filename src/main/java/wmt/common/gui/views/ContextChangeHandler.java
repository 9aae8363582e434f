package wmt.common.gui.views;

import unnamed.CircuitFilter;
import wmt.common.gui.views.ContextListener;
import unnamed.HierarchyNode;
import unnamed.ObjectFilter;

/**
 * Listens for context changes.
 */
final class ContextChangeHandler implements ContextListener
{
    private portal.publishers.ValueSource2 filterSource;
    private ListPanel panel;


    /**
     * Constructor.
     */
    ContextChangeHandler(
	ListPanel parent,
	portal.publishers.ValueSource2 source)
    {
	this.panel = parent;
	this.filterSource = source;
    }


    /**
     * Update the selection.
     */
    public final void contextChanged()
    {
	// if non-null, set the new context
	CircuitFilter info =
	    (CircuitFilter)panel.nameField.getSelectedItem();
	if (info != null)
	{
	    if (filterSource.hasValue())
	    {
		ObjectFilter filter =
		    (ObjectFilter)filterSource.getValue();

		// skip if the target is not in the filtered context
		if (!filter.applies(
		    new HierarchyNode(info.getContextId())))
		{
		    // reset the table selection
		    panel.table.reset();
		    panel.table.select((CircuitFilter)null);
		    return;
		}
	    }
	    panel.selection.setContextId(info.getContextId());
	}

	// clear the selection
	else
	{
	    // With nothing selected in the name field, the selection is cleared.
	    panel.selection.clear();
	}
    }
}
