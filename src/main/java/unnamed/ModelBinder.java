package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.Location;
import wmt.common.framework.LocationUtils;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelSource;
import syviza.definition.ObjectDef;

/**
 * Collects result rows until both a log window and a valid model exist, then writes them out in
 * arrival order.
 */
public final class ModelBinder implements SelectionListener2
{
	ModelSource modelSource;
	private ModelChangeListener listener;
	private LogWindow sink;
	private List pending = new ArrayList();
	
	public final void onRequest(ContextId contextId, ObjectDef[] attributes, String string)
	{
		ResultRow resultRow = new ResultRow(this, contextId, attributes, string);
		// When already ready the row is written straight away, so nothing queues behind it.
		if (this.isReady())
		{
			this.sink.appendLines(resultRow.toRow());
			return;
		}
		this.pending.add(resultRow);
		// Registers at most one listener on the model so a later model change can flush the queue.
		this.scheduleRegistration();
	}
	
	public final void setModelSource(ModelSource modelSource)
	{
		if (this.listener != null)
		{
			this.modelSource.removeListener(this.listener);
			this.listener = null;
		}
		this.modelSource = modelSource;
		// The listener is only needed while the model is invalid; otherwise try to flush now.
		if (!this.modelSource.isModelValid() && this.listener == null)
			this.scheduleRegistration();
		else
			this.flushPending();
	}
	
	private void scheduleRegistration()
	{
		// Without a model source there is nothing to listen to, and a second listener is never
		// added.
		if (this.modelSource != null && this.listener == null)
		{
			this.listener = new EventForwarder(this);
			this.modelSource.addListener(this.listener);
		}
	}
	
	public final void onUpdate(LogWindow lw)
	{
		this.sink = lw;
		this.flushPending();
	}
	
	final void flushPending()
	{
		if (!this.isReady())
			return;
		// Once ready the model listener has done its job and is removed.
		this.modelSource.removeListener(this.listener);
		this.listener = null;
		if (this.pending.size() > 0)
		{
			// Each row takes three slots; a row returning fewer strings leaves null entries in its
			// slots.
			String[] lines = new String[this.pending.size() * 3];
			int i = 0;
			Iterator iterator = this.pending.iterator();
			while (iterator.hasNext())
			{
				ResultRow resultRow = (ResultRow)iterator.next();
				String[] strings = resultRow.toRow();
				for (int j = 0; j < strings.length; ++j)
					lines[i * 3 + j] = strings[j];
				++i;
			}
			this.sink.appendLines(lines);
			this.pending.clear();
		}
	}
	
	private boolean isReady()
	{
		// All three conditions must hold before any row can be written.
		return this.sink != null && this.modelSource != null && this.modelSource.isModelValid() != false;
	}

	// Detached contexts are located directly, all others through the model
	static Location resolveLocation(ModelBinder binder, ContextId context)
	{
		if (context.isDetached())
			return LocationUtils.locationOf(context);
		return binder.modelSource.getNode(context).getLocation();
	}
}
