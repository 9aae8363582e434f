/*
 * Base panel for views fed by a request sink: attach stores the sink, asks the subclass for its
 * fetch requests through createItems and submits the panel with them. A ModelTracker built over
 * the panel is called by start and stop before their subclass hooks run, and subscribe hands it a
 * model registry. An active flag and a visibility hook are left for subclasses.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.Activatable;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelHost;
import wmt.common.framework.ModelValue;

public abstract class ModelPanel extends JPanel implements Lifecycle, Activatable, DataHandler, ModelHost, TabContent
{
	public ModelPanel()
	{
		super();
		this.dispatcher = new ModelTracker(this);
		// Starts as an empty array, so the requests are never null before attach runs.
		this.metadata = new FetchRequest[0];
		this.active = false;
	}

	public final void attach(
		final RequestSink sink)
	{
		// Checked before anything is stored, so a failed attach leaves the previous sink and
		// requests in place.
		ContextValidator.requireNonNull(sink);
		this.model = sink;
		final FetchRequest[]
			items = this.createItems();
		this.metadata = items;
		this.model.submit(this, this.metadata);
	}

	protected abstract FetchRequest[]
		createItems();

	/** The screen collects the panel's requests: the panel is attached to its sink. */
	public final void collectRequests(
		final RequestSink sink)
	{
		this.attach(sink);
	}

	/** As a tab's content the panel is attached to the sink of the tabs' screen. */
	public final void setRequestSink(
		final RequestSink sink)
	{
		this.attach(sink);
	}

	/** The panel's context comes with its models, so the tab's context is not kept. */
	public final void setContext(
		final ViewContext context)
	{
	}

	/** The models loaded for the panel's requests are followed through its tracker. */
	public void setSettings(
		final ModelRegistry2 settings)
	{
		this.subscribe(settings);
	}

	/** The models are given up: the panel stops following them. */
	public void release()
	{
		this.stop();
	}

	public final void beginUpdate()
	{
		++this.updateDepth;
	}

	/** Closing the outermost update refreshes the panel once for the changes it held. */
	public final void endUpdate()
	{
		if (this.updateDepth > 0)
		{
			--this.updateDepth;
		}
		if (this.updateDepth == 0 && this.changed)
		{
			this.changed = false;
			this.refresh();
		}
	}

	/**
	 * The panel's own active flag governs it; the tracker's flag only tells whether it holds an
	 * update open while it follows no change (false), so a second such update adds no depth.
	 */
	public final void setInactive(
		final boolean inactive)
	{
		if (!inactive && this.held)
		{
			--this.updateDepth;
		}
		this.held = !inactive;
		// The panel's controls follow its models: usable once start lets their changes through
		// (true), not while stop or a new subscription holds them (false).
		this.onVisibilityChanged(inactive);
	}

	/**
	 * A model changed: the subclass is told at once, with the model the change names, and the
	 * panel is refreshed when the update that brought it ends.
	 */
	public final void modelChanged(
		final ModelEvent change,
		final ModelValue value)
	{
		this.changed = true;
		final Object source = change == null ? null : change.getSource();
		this.onModelChanged(
			source instanceof ModelChangeNotifier ? (ModelChangeNotifier) source : null, change);
	}

	/** Called when one of the followed models changes, and once for each as the panel starts. */
	protected void onModelChanged(
		final ModelChangeNotifier source,
		final ModelEvent change)
	{
	}

	protected final void subscribe(
		final ModelRegistry2 registry)
	{
		this.dispatcher.setModels(registry);
	}

	public final void start()
	{
		this.dispatcher.shutdown();
		this.onStart();
	}

	public final void stop()
	{
		this.dispatcher.activate();
		this.onStop();
	}

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	/** The panel is shown with its models: if their tracker holds an update open, it starts. */
	public void activate()
	{
		this.active = true;
		if (this.held)
		{
			this.start();
		}
	}

	public void deactivate()
	{
		this.active = false;
	}

	public final boolean isActive()
	{
		return this.active;
	}

	public void refresh()
	{
	}

	protected void onVisibilityChanged(
		final boolean visible)
	{
	}

	public final void notifyVisibility(
		final boolean visible)
	{
		this.onVisibilityChanged(visible);
	}

	public String toString()
	{
		return this.getClass().getName();
	}

	private final ModelTracker dispatcher;
	private RequestSink model;
	private FetchRequest[]
		metadata;
	private boolean active;
	private int updateDepth;
	private boolean changed;
	private boolean held;
}
