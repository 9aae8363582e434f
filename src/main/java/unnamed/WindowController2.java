/*
 * Watches the root scope's pending count and title for a frame. visibleFlag is the inverse of
 * IsZeroFunction applied to pendingCount. refresh sets a boolean state, stored in the root scope,
 * to true and binds the pending title to the frame's content pane with OwnerSaveAction. It does
 * this only while the controller is active, the flag is true and the state is still false. The
 * other getters expose the state and inverted forms of both values.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public final class WindowController2
{
	/**
	 * One static key is used for every instance. stateValue is looked up under it in the root
	 * scope, with false passed as its default.
	 */
	private static final ScopeKey instance =
		new ScopeKey();
	final JFrame frame;
	private final portal.publishers.ValueSource2 visibleFlag;
	final portal.publishers.ValueSource2 titleValue;
	private final portal.publishers.ValueSource2 stateValue;
	private final portal.ui.widgets.ShowingBinder visibilityCell = new portal.ui.widgets.ShowingBinder();
	final portal.ui.widgets.ShowingBinder refreshCell = new portal.ui.widgets.ShowingBinder();
	private boolean active;
	boolean shown;

	public WindowController2(
			Scope scope,
			JFrame jframe,
			boolean flag)
	{
		// Every value is read from the root scope, not from the scope that was passed in.
		Scope root =
			scope.rootScope();
		this.frame = jframe;
		portal.publishers.ValueSource2 pending =
			root.value(
				syviza.definition.MibDefinitions.pendingCount);
		visibleFlag = BooleanInverter.inverted(
			new portal.publishers.FunctionPublisher(
				new IsZeroFunction(), pending));
		titleValue =
			root.cachedValue(syviza.definition.MibDefinitions.pendingTitle);
		stateValue =
			root.stateValue(instance, CalendarFormatter.toBoolean(false));
		this.active = flag;
		// Watches visibleFlag on the frame's content pane. OwnerRefreshAction is handed this
		// controller.
		visibilityCell.bind(
			visibleFlag,
			(JComponent) this.frame.getContentPane(),
			new OwnerRefreshAction(this));
	}

	public final void setActive(
			boolean active)
	{
		// refresh runs at once, so switching on picks up a flag value that arrived while the
		// controller was inactive.
		this.active = active;
		refresh();
	}

	final void refresh()
	{
		// Nothing happens until the flag has a value and the controller is active.
		if (!visibleFlag.hasValue()
				|| !active)
		{
			return;
		}
		// Because the state is set to true before binding, a later refresh does not bind the title
		// again while the state stays true.
		if (((Boolean) visibleFlag.getValue()).booleanValue()
				&& !((Boolean) stateValue.getValue()).booleanValue())
		{
			stateValue.setValue(CalendarFormatter.toBoolean(true));
			refreshCell.bind(
				titleValue, (JComponent) frame.getContentPane(), new OwnerSaveAction(
					this));
		}
	}

	public final boolean isShown()
	{
		// A state with no value yet counts as not shown.
		if (stateValue.hasValue()
				&& ((Boolean) stateValue.getValue()).booleanValue())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public final portal.publishers.Observable getState()
	{
		return stateValue;
	}

	public final portal.publishers.ValueSource2 getVisibility()
	{
		return BooleanInverter.inverted(stateValue);
	}

	/** True while the terminal has no items pending, so that controls may act. */
	public final portal.publishers.ValueSource2 getSelection()
	{
		return BooleanInverter.inverted(visibleFlag);
	}

	/** Shows the pending message with the title the root published. */
	final void applyTitle(String title)
	{
		showMessageLater(this, title);
	}

	// Runs the message task on the Swing event thread.
	static void showMessageLater(WindowController2 controller, String s)
	{
		SwingUtilities.invokeLater(new MessageTask(controller, s));
	}
}
