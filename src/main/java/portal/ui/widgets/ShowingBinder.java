package portal.ui.widgets;

import java.awt.Component;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.AggregateOperation;
import unnamed.ContextValidator;
import unnamed.ObjectFilter;
import unnamed.Refreshable3;
import unnamed.TransactionManager;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.EdtRunner;
import wmt.common.gui.views.ManagedPanel;

/* this is a binder of observer-pattern objects that reflect the refresh cycle of
 * the passed-in component. basically, it is used to determine when the component
 * is visible for accurate attachment and detachment of the bindings.
 */
public final class ShowingBinder
{
	/** binds a single observable; the update action runs while the component is showing. */
	public final void bind(Observable observable, Component component, Refreshable3 runnable)
	{
		// A one-element array lets a single binding share the validation, install and
		// hierarchy-listener path of bindAll.
		bindAll(new Observable[]{observable}, component, runnable);
	}

	/** binds several observables, as bindAll. */
	public final void bind(Observable[] observables, Component component, Refreshable3 runnable) { bindAll(observables, component, runnable); }

	/** binds one or more observables to the update action. the bindings are only attached while the component is showing. */
	public final void bindAll(Observable[] observables, Component component, Refreshable3 resetAction)
	{
		ContextValidator.requireNonNull(observables, component, resetAction);
		for(Observable observable : observables) { if(observable == null) { assert false; } }
		// set up the component to be listened to.
        BindingTask task = new BindingTask(this, observables, component, resetAction);
		// The install work is handed to EdtRunner so the listener registration and the first
		// attach run on the event thread.
		EdtRunner.run(task);
	}

	/** @returns true if all bindings are editable. */
	public final boolean allReady()
	{
		// Only PublishedValue2 bindings are checked; other observables never make this false, and
		// an empty binding set returns true.
		for(Observable observable : bindings)
		{
            if(observable instanceof PublishedValue2)
            {
                PublishedValue2 result = (PublishedValue2)observable;
                if(!result.isEditable()) { return false; }
            }
        }
        return true;
	}

	public final ErrorList combine()
	{
		// Non-PublishedValue2 observables are skipped, so only values that report errors reach the
		// aggregate.
		List<PublishedValue2> valueList = new ArrayList<PublishedValue2>();
		for(Observable current : bindings)
        {
            if(current instanceof PublishedValue2) { valueList.add(((PublishedValue2)current)); }
        }
		return(AggregateOperation.aggregate(valueList));
	}

	public final ErrorList combineNotReady(ObjectFilter filter)
	{
		// Only values that are not editable yet are aggregated, and the filter is applied after
		// aggregation.
		List<PublishedValue2> valueList = new ArrayList<PublishedValue2>();
		for(Observable current : bindings)
        {
            if(current instanceof PublishedValue2)
            {
                PublishedValue2 value = ((PublishedValue2)current);
                if(!value.isEditable()) { valueList.add(value); }
            }
        }

		ErrorList list = AggregateOperation.aggregate(valueList);
		return(list.filter(filter));
	}

	/* remove all bindings. */
	public final void unbind()
	{
		// Returns early when nothing is bound or unbind already ran, so calling it twice is
		// harmless.
		if(bindings == null) { return; }

		// Detaching before the fields are cleared matters; once bindings is null the handler can
		// no longer be removed from the publishers.
		for(int i = 0; i < bindings.length; ++ i) { bindings[i].detach(showHandler); }
		showing = false;
		bindings = null;

		// Removing the hierarchy listener stops later show or hide events from calling
		// updateBindings on the nulled fields.
		component.removeHierarchyListener(hierarchyListener);
		component = null;
        detacher = null;
	}

	/** attaches the bindings while the component is showing and detaches them otherwise. */
	protected final void updateBindings()
	{
		// All attach or detach calls share one transaction, and the finally block ends it even
		// when an attach throws.
		TransactionManager.beginTransaction(); try
        {
            // Bindings are attached only while the component is on screen, so hidden components do
            // not receive updates.
            if(component.isShowing()) // if it's showing, attach
            {
                for(int i = 0; i < bindings.length; ++ i) { bindings[i].attach(showHandler); }
				showing = true;
                // Runs the handler once right after attaching, so the component catches up on
                // changes it missed while hidden.
                showHandler.getSources();
            }
            else // otherwise, detach
            {
                for(int i = 0; i < bindings.length; ++ i) { bindings[i].detach(showHandler); }
                showing = false;
            }
        }
        catch(Throwable fuckingContainers) { fuckingContainers.printStackTrace(); return; }
        finally { TransactionManager.endTransaction(); }
	}

    /** a helper method to bind a single value to a component inside a managed panel. */
    public static void bindSingle(ShowingBinder binder, ValueSource2 single, ManagedPanel disablePanel, JComponent component)
    {
        // The component is both the showing anchor and the target of the enable updater.
        binder.bind(single, component, new EnableUpdater(disablePanel, component, single));
    }

    /** a helper method to do the same thing as bindSingle, but involving two values to bind. */
    public static void bindPair(ShowingBinder binder, ValueSource2 hi, ManagedPanel disablePanel, JComponent disable, boolean inverted, ValueSource2 value)
    {
        // Both values are observed, so a change to either one reruns the enable and tooltip update
        // on the disable component.
        binder.bindAll(new Observable[] { hi, value }, disable, new EnableWithTooltipUpdater(disablePanel, disable, hi, inverted, value));
    }

	public static ShowingBinder create(ValueSource2 enabledValue, JComponent component)
    {
        // Equivalent to createWithText with no tooltip text.
        return(createWithText(enabledValue, component, null));
    }

    public static ShowingBinder createWithText(ValueSource2 enabledValue, JComponent component, String text)
    {
        ShowingBinder binder = new ShowingBinder();
        binder.bind(enabledValue, component, new TooltipEnableUpdater(enabledValue, component, text));
        return(binder);
    }

    public static ShowingBinder createForTree(PublishedValue2 valueSource, ManagedPanel parentPanel, JComponent disablee)
    {
        ShowingBinder result = new ShowingBinder();
        // The panel is the showing anchor, so the bindings follow the panel's visibility rather
        // than the disablee's.
        result.bind(valueSource, parentPanel, new ComponentStateUpdater(new JComponent[] { disablee }, parentPanel, valueSource));
        return(result);
    }

    /** creates a refreshable for the given values and components, and then returns it. */
    public static Refreshable3 createCombined(PublishedValue2 currentState, ValueSource2 hasConfig, ManagedPanel disableMe, JComponent[] toEnableAndDisable)
    {
        // Only builds the refreshable; nothing is bound or attached here.
        return(new ValidityUpdater(currentState, hasConfig, toEnableAndDisable, disableMe));
    }

	/** object finalize override that removes the references to the showing bindings and updates. */
	protected final void finalize() throws Throwable
	{
		// Detaches only while showing, since hidden bindings are already detached by
		// updateBindings.
		if(bindings != null && showing)
		{
			for(int i = 0; i < bindings.length; ++ i) { bindings[i].detach(showHandler); }
			bindings = null;
			component = null;
			detacher = null;
		}
		super.finalize();
	}

	/** binds the value to the parent component with a tooltip updater for the descendants. */
	public final void bindDescendants(ValueSource2 hasConfig, JComponent parentComponent, JComponent... descendants)
	{
			// The descendants are updated through the parent's binding, so their refresh follows
			// the parent's visibility.
			this.bind(hasConfig, parentComponent, new TooltipUpdater(this, hasConfig, parentComponent, descendants));
			TreeDialog.bind(parentComponent, hasConfig);
	}

	/** binds the value to the parent component with an enabled state updater for the descendants. */
	public final void bindChildren(ValueSource2 hasConfig, JComponent parentComponent, JComponent... descendants)
	{
			this.bind(hasConfig, parentComponent, new EnableStateUpdater(this, hasConfig, parentComponent, descendants));
			TreeDialog.bind(parentComponent, hasConfig);
	}

	/** runs the update action. */
	final void fireUpdate() { detacher.getSources(); }

	/** stores the bindings, listens to the component's hierarchy and attaches the bindings if it is showing. */
	final void install(Observable[] observables, Component component, Refreshable3 updateAction)
	{
		// install must run once per binder; a second bind on the same instance trips this
		// assertion when assertions are enabled.
		assert bindings == null;
		bindings = observables;
		this.component = component;
		detacher = updateAction;
		// The listener is added before the first updateBindings so that later show or hide changes
		// are not missed.
		this.component.addHierarchyListener(hierarchyListener);
		updateBindings();
	}

	/** these are the observed publishers. */
	Observable[] bindings;

	/** the update action run while the component is showing. */
	Refreshable3 detacher;

	/** the handler that's attached to the bindings while the component is showing. */
	private Refreshable3 showHandler = TransactionManager.getInstance().wrap(new BindingResetAction(this));

	/** the listener that's added to the component upon registering. */
    final HierarchyListener hierarchyListener = new HierarchyVisibilityListener(this);

	Component component;
	private boolean attached = false, showing = false;

	/** binds a single value to a component, as bind. */
	public final void bindTo(Observable observable, Component component, Refreshable3 runnable) { bind(observable, component, runnable); }
	public final void attach(Observable observable, Component component, Refreshable3 runnable) { bind(observable, component, runnable); }

	/** binds several values to a component, as bindAll. */
	public final void bindAllValues(Observable[] observables, Component component, Refreshable3 resetAction) { bindAll(observables, component, resetAction); }
	public final void dispose() { unbind(); }

	/** true while the bindings are attached because the component is showing. */
	public final boolean isShowing() { return showing; }

	/** the following read allReady(): true if all bindings are editable. */
	public final boolean isReady() { return allReady(); }
	public final boolean isValid() { return allReady(); }
	public final boolean isActive() { return allReady(); }
	public final boolean isAvailable() { return allReady(); }
	public final boolean isEnabled() { return allReady(); }
	public final boolean isSelected() { return allReady(); }
	public final boolean isComplete() { return allReady(); }
	public final boolean isBound() { return allReady(); }
	public final boolean canSubmit() { return allReady(); }

	/** the combined error state of the bindings, as combine(). */
	public final ErrorList getStatus() { return combine(); }

	/** drops the bindings once their work is done, as unbind(). */
	public final void flush() { unbind(); }
	public final void invalidate() { unbind(); }

	static void fireUpdate(ShowingBinder binder) { binder.fireUpdate(); }

	static void install(ShowingBinder binder, Observable[] observables, Component component, Refreshable3 updateAction) { binder.install(observables, component, updateAction); }
}
