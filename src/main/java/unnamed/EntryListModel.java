package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ModelBase;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;

/**
 * Exports entries collected from two CSV exporters per context; ready while loading is in
 * progress.
 */
public final class EntryListModel extends ModelBase implements DataExporter
{
	PublisherSource source;
	CollectionUtils manager;
	private boolean dirty;
	Refreshable3 listener = new ControllerReloader(this);
	List entries = new ArrayList();
	
	public EntryListModel(DataSource context, PublisherSource publisherSource)
	{
		super(context);
		this.source = publisherSource;
		this.manager = new CollectionUtils(publisherSource, new ControllerCleanup(this));
	}

	final void checkAllDone()
	{
		Iterator iterator = this.entries.iterator();
		while (iterator.hasNext())
		{
			CsvExporter collection;
			if (!(collection = (CsvExporter)iterator.next()).isActive())
				continue;
			return;
		}
		this.dirty = false;
		this.notifyModelChangeListeners();
	}

	@Override
	public final void start()
	{
		// Marks loading as in progress and drops entries from any earlier run.
		this.dirty = true;
		this.entries.clear();
		this.manager.startListening();
	}

	@Override
	public final void finish()
	{
		// Listening stops first so no new exporters are started while the current ones are
		// stopped.
		this.manager.stopListening();
		Iterator iterator = this.entries.iterator();
		while (iterator.hasNext())
		{
			CsvExporter collection;
			(collection = (CsvExporter)iterator.next()).stop();
		}
		this.dirty = false;
	}

	@Override
	public final boolean isReady()
	{
		return this.dirty;
	}

	@Override
	public final boolean isEmpty()
	{
		return false;
	}

	@Override
	public final String getName3()
	{
		return null;
	}

	public final void writeTo(OutputStream outputStream) throws IOException
	{
		Iterator iterator = this.entries.iterator();
		while (iterator.hasNext())
		{
			CsvExporter collection;
			(collection = (CsvExporter)iterator.next()).writeCsv(outputStream);
		}
	}

	@Override
	public final String getPath()
	{
		return Messages.pathLabel.join(new String[0]);
	}

	@Override
	public final boolean isEnabled()
	{
		return false;
	}

	// Starts two exporters per context, or finishes at once when there is no context
	static void loadEntries(EntryListModel model)
	{
		List contexts;
		// With no contexts, nothing would ever call back, so completion is reported here.
		if ((contexts = model.manager.getContextIds()).size() == 0)
		{
			model.checkAllDone();
			return;
		}
		Iterator iterator = contexts.iterator();
		while (iterator.hasNext())
		{
			ContextId contextId = (ContextId)iterator.next();
			CsvExporter first = new CsvExporter(model.source, contextId, true, model.listener);
			CsvExporter second = new CsvExporter(model.source, contextId, false, model.listener);
			model.entries.add(first);
			model.entries.add(second);
			// Both exporters are listed before starting so a fast finish still sees its sibling.
			first.start();
			second.start();
		}
	}
}
