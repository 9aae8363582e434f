package portal.ui.widgets;

import java.awt.BorderLayout;

import unnamed.Refreshable3;

/** visibility behavior for the ItemPanel class. */
final class ConditionalVisibilityUpdater implements Refreshable3
{
	/** creates the updater for the given item panel. */
	ConditionalVisibilityUpdater(ItemPanel state, TabbedPanelWidget tabPanels)	{ this.state = state; }

	@Override public final void getSources()
	{
		// The panel is cleared first, so it stays empty whenever the primary value is not ready or
		// is false.
		state.panel.removeAll();

		// the component is only shown while the primary value is ready and true.
		if(!state.primary.isEditable() || !((Boolean)state.primary.getValue())) { return; }

		// layout the panel.
		state.panel.add(state.component, BorderLayout.CENTER);
		// The secondary and tertiary values each apply only when editable; otherwise the previous
		// enabled state and tooltip are left unchanged.
		if(state.secondary.isEditable()) { state.component.setEnabled(((Boolean)state.secondary.getValue())); }
		if(state.tertiary.isEditable()) { state.component.setToolTipText((String)state.tertiary.getValue()); }
	}

	private ItemPanel state;
}
