/*
 * Base panel for views fed by a request sink: attach stores the sink, asks the subclass for its
 * fetch requests through createItems and submits the panel with them. A ModelTracker built over
 * the panel is called by start and stop before their subclass hooks run, and subscribe hands it a
 * model registry. An active flag and a visibility hook are left for subclasses.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.framework.Activatable;

public abstract class ModelPanel extends JPanel implements Lifecycle, Activatable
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

	public void activate()
	{
		this.active = true;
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
}
