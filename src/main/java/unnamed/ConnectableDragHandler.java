/*
 * Binds widgets for a ConnectableTablePanel. accept passes a selection to the panel's selector
 * with 1 as the first argument. matches defers to CircuitPanel.differs. decorate shows a
 * PortConnectTask for the two circuit keys through PublisherDialogs and hands the handler itself
 * to that task.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.PublisherDialogs;

final class ConnectableDragHandler implements WidgetBinder
{
	private ConnectableTablePanel owner;

	ConnectableDragHandler(ConnectableTablePanel owner)
	{
		this.owner = owner;
	}

	public final void accept(Object selection)
	{
		owner.selector.select(1, selection);
	}

	public final boolean matches(CircuitKey object, CircuitKey object1)
	{
		return CircuitPanel.differs(object, object1);
	}

	public final void decorate(JComponent component, CircuitKey object, CircuitKey object1, int modifiers)
	{
		PortConnectTask task = new PortConnectTask(this.owner.sourceModel, object, object1, this);
		PublisherDialogs.showTask(component, task, false);
	}
}
