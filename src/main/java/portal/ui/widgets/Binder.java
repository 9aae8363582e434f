package portal.ui.widgets;

import java.awt.Component;

import portal.publishers.Observable;

import unnamed.Refreshable3;

/**
 * Binds a set of observables to a component through a ShowingBinder, and can replace that set:
 * setEntries drops the old bindings and binds the new ones, so the update action follows the
 * latest entries while the component is showing.
 */
public final class Binder
{
	private final ShowingBinder binder = new ShowingBinder();

	/** binds the observables; the update action runs while the component is showing. */
	public final void bindAll(Observable[] observables, Component component, Refreshable3 updateAction)
	{
		binder.bindAll(observables, component, updateAction);
	}

	/** replaces the bound observables with the given entries. */
	public final void setEntries(Observable[] entries, Component component, Refreshable3 updateAction)
	{
		binder.unbind();
		binder.bindAll(entries, component, updateAction);
	}
}
