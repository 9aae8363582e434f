package unnamed;

import javax.swing.JComponent;

import portal.publishers.PublisherDialogs;

final class ConnectableDragHandler implements ConnectionHandler
{
	private ConnectableTablePanel owner;

	ConnectableDragHandler(ConnectableTablePanel owner)
	{
		this.owner = owner;
	}

	public final void selectionChanged(Object selection)
	{
		owner.selector.select(1, selection);
	}

	public final boolean differs(CircuitKey object, CircuitKey object1)
	{
		// Uses CircuitPanel's rule for whether two circuit keys differ.
		return CircuitPanel.differs(object, object1);
	}

	public final void connect(JComponent component, CircuitKey object, CircuitKey object1, int modifiers)
	{
		// Connecting runs as a task shown over the given component, carrying the modifier keys.
		ConnectTask task = new ConnectTask(this.owner.connectionModel, object, object1, modifiers, this);
		PublisherDialogs.showTask(component, task, false);
	}
}
