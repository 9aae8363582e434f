/*
 * Keeps tooltip fragments under sortable keys and rebuilds a single HTML tooltip for the component
 * after every change, joining the fragments in key order with line breaks.
 */
package unnamed;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JComponent;

public final class TooltipManager
{
	private final JComponent component;
	private final SortedMap entries = new TreeMap();

	public TooltipManager(JComponent component)
	{
		this.component = component;
	}

	public final void setEntry(Comparable key, String tooltip)
	{
		// A null tooltip removes the key, and removing a key that is not present changes nothing.
		if (tooltip == null)
		{
			entries.remove(key);
		}
		else
		{
			entries.put(key, tooltip);
		}

		StringBuffer buffer = new StringBuffer();
		for (Iterator i = entries.values().iterator(); i.hasNext();)
		{
			if (buffer.length() != 0)
			{
				buffer.append("<br>");
			}
			buffer.append(i.next());
		}
		// With no entries left, the tooltip is cleared rather than set to an empty HTML string.
		if (buffer.length() == 0)
		{
			component.setToolTipText(null);
		}
		else
		{
			buffer.insert(0, "<html>");
			buffer.append("</html>");
			component.setToolTipText(buffer.toString());
		}
	}
}
