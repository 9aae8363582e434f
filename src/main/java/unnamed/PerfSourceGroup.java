/*
 * Groups several SourceItems under one name and merges their value descriptors into one ordered
 * list. Change notices go out through an ObserverList whose notifier is built on this group. The
 * constructor first adds each source as a child of that list and then merges the descriptors.
 * start, stop and reset act on every source, and the status queries combine the sources' answers
 * with any or all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Observable;
import portal.publishers.ObserverList;

public final class PerfSourceGroup implements ManagedResource, Observable
{
	private final SourceItem[] sources;
	private final List items = new ArrayList();
	private final String name;
	private final ObserverList publisher = new ObserverList(new PerfSourceGroupNotifier(this));
	private boolean running;

	public PerfSourceGroup(String name, SourceItem[] sources, int interval)
	{
		this.name = name;
		this.sources = sources;
		running = false;

		for(int i = 0; i < sources.length; i++)
		{
			SourceItem source = sources[i];
			// running starts true if any source already reports a change when the group is built.
			running |= source.anyChanged();
			publisher.addChild(source);
		}

		insertSorted();
	}

	public final String toString() {
		// A null or empty source array gives the fixed text; otherwise the array's identity hash
		// heads one line per source listing its items.
		if (sources == null || sources.length == 0) return "Perf Source Empty";
		StringBuffer buf = new StringBuffer("Perf Souce:" + System.identityHashCode(sources) + "\n");
		for (int i = 0; i < sources.length; i++)
		{
			buf.append(i);
			buf.append(": ");
			buf.append(sources[i].getItems());
			buf.append("\n");
		}
		return buf.toString();
	}

	final void insertSorted()
	{
		for(int i = 0; i < sources.length; i++)
		{
			SourceItem source = sources[i];
			List descriptors = source.getItems();
			for(Iterator it = descriptors.iterator(); it.hasNext();)
			{
				ValueDescriptor descriptor = (ValueDescriptor)it.next();
				// A descriptor that is equal to one already in the list, even from another source,
				// is added only once.
				if(!items.contains(descriptor))
				{
					// keep items ordered by priority, then by index
					int position = 0;
					for(Iterator iterator = items.iterator(); iterator.hasNext();)
					{
						ValueDescriptor other = (ValueDescriptor)iterator.next();
						if(other.getPriority() > descriptor.getPriority() || other.getPriority() == descriptor.getPriority() && other.getIndex() > descriptor.getIndex())
							break;
						// Example: with items (priority 1, index 2) and (2, 0), adding (1, 5)
						// passes the first and stops at the second, so it lands at position 1;
						// equal keys go after existing ones.
						position++;
					}

					items.add(position, descriptor);
				}
			}
		}

		publisher.clear();
	}

	public final boolean isRunning()
	{
		return running;
	}

	public final SourceItem[] getSources()
	{
		return sources;
	}

	public final ValueDescriptor[] getItems3()
	{
		// Each call returns a new array, so callers may change it without touching items.
		return (ValueDescriptor[])items.toArray(new ValueDescriptor[items.size()]);
	}

	public final void attach(Refreshable3 listener)
	{
		publisher.addListener(listener);
	}

	public final void detach(Refreshable3 listener)
	{
		publisher.removeListener(listener);
	}

	public final boolean isActive()
	{
		return publisher.isActive();
	}

	public final void start()
	{
		for(int i = 0; i < sources.length; i++)
			sources[i].activateAll();

		running = true;
	}

	public final void stop()
	{
		for(int i = 0; i < sources.length; i++)
			sources[i].deactivateAll();

		running = false;
	}

	public final void reset()
	{
		for(int i = 0; i < sources.length; i++)
			sources[i].resetAll();

	}

	public final boolean isAllReady()
	{
		// With no sources this is true, as is allPassed; hasAnyAlarm, hasData and isRestricted
		// give false.
		for(int i = 0; i < sources.length; i++)
			if(!sources[i].isRunning())
				return false;

		return true;
	}

	public final String getName()
	{
		return name;
	}

	public final boolean hasAnyAlarm()
	{
		for(int i = 0; i < sources.length; i++)
			if(sources[i].evaluateAny())
				return true;

		return false;
	}

	public final boolean allPassed()
	{
		for(int i = 0; i < sources.length; i++)
			if(!sources[i].allSatisfied())
				return false;

		return true;
	}

	/** The merged descriptors of the sources, as getItems3. */
	public final ValueDescriptor[] getDescriptors()
	{
		return getItems3();
	}

	/** The values the group publishes, one for each merged descriptor. */
	public final ValueDescriptor[] getValues()
	{
		return getItems3();
	}

	/** Whether any source has read its data. */
	public final boolean hasData()
	{
		for(int i = 0; i < sources.length; i++)
			if(sources[i].isRunning())
				return true;

		return false;
	}

	/** Whether any source is not enabled for this session. */
	public final boolean isRestricted()
	{
		for(int i = 0; i < sources.length; i++)
			if(!sources[i].isEnabled())
				return true;

		return false;
	}

	public final List getItems()
	{
		// Returns a new list on each call, in source order.
		List list = new ArrayList();
		SourceItem array[];
		int j = (array = sources).length;
		for(int i = 0; i < j; i++)
			list.add(array[i]);

		return list;
	}
}
