/*
 * Groups components under OrderedPair keys so that whole groups can be enabled or disabled
 * together. register appends a component to its group's list and creates that list on first use.
 * setEnabledFor enables exactly the listed groups and disables every other registered group, and
 * enableAll enables every group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public final class ComponentEnableGroups
{
	private Map groups = new HashMap();

	public final void register(OrderedPair group, JComponent component)
	{
		List list = (List) groups.get(group);
		if (list == null)
		{
			list = new ArrayList();
			groups.put(group, list);
		}
		list.add(component);
	}

	public final void setEnabledFor(OrderedPair[] groups)
	{
		// The set ignores duplicates in the argument, and listed groups that were never registered
		// have no effect.
		Set groupSet = new HashSet(Arrays.asList(groups));
		for (Iterator i = this.groups.keySet().iterator(); i.hasNext();)
		{
			OrderedPair group = (OrderedPair) i.next();
			List relatedComponents = (List) this.groups.get(group);
			// A component registered in several groups ends up with the state of whichever group
			// the HashMap iteration reaches last.
			setAllEnabled(relatedComponents, groupSet.contains(group));
		}
	}

	public final void enableAll()
	{
		for (Iterator i = groups.values().iterator(); i.hasNext();)
		{
			List relatedComponents = (List) i.next();
			setAllEnabled(relatedComponents, true);
		}
	}

	private static void setAllEnabled(List list, boolean enabled)
	{
		for (Iterator i = list.iterator(); i.hasNext();)
		{
			JComponent component = (JComponent) i.next();
			component.setEnabled(enabled);
		}
	}
}
