/*
 * Process-wide registry that maps each UnitType to a list of binders. On fireEvent it binds every
 * binder for that unit to the given Scope and shows the result as a task over the stored
 * component. init must run first: getInstance returns null until then, and each later init
 * replaces the instance with a new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ColumnBinder;
import portal.publishers.PublisherDialogs;
import wmt.common.framework.UnitType;

public final class ListenerRegistry2
{
	private static ListenerRegistry2 instance;
	private final Map listeners = new HashMap();
	private final JComponent component;

	private ListenerRegistry2(JComponent component)
	{
		this.component = component;
		UnitType unit = UnitType.PRIMARY;
		PublisherFactory5 publisher = new PublisherFactory5();
		// Only PRIMARY gets an entry, so fireEvent for any other unit does nothing.
		List entry = (List)CollectionUtils.putIfAbsent(listeners, unit, new ArrayList());
		entry.add(publisher);
	}

	public final void fireEvent(UnitType unit, Scope scope)
	{
		List entry = (List)listeners.get(unit);
		if(entry != null)
		{
			for(Iterator iterator = entry.iterator(); iterator.hasNext();)
			{
				ColumnBinder factory = (ColumnBinder)iterator.next();
				PublisherDialogs.showTask(component, factory.bind(scope), true);
			}
		}
	}

	public static void init(JComponent component)
	{
		instance = new ListenerRegistry2(component);
	}

	public static ListenerRegistry2 getInstance()
	{
		return instance;
	}
}
