package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Helpers that walk a component tree: collect every component in it, or set opacity or the
 * cursor on a component and all that it holds.
 */
public final class ComponentUtils
{
	private ComponentUtils() {}

	/** Every component inside the container, children before grandchildren of the next child. */
	public static List getAllComponents(Container container)
	{
		List result = new ArrayList();
		collect(container, result);
		return result;
	}

	private static void collect(Container container, List result)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			result.add(children[i]);
			if(children[i] instanceof Container) { collect((Container)children[i], result); }
		}
	}

	/** Sets the opacity of the component and of every Swing component inside it. */
	public static void setOpaque(JComponent component, boolean opaque)
	{
		component.setOpaque(opaque);
		List children = getAllComponents(component);
		for(int i = 0; i < children.size(); i++)
		{
			if(children.get(i) instanceof JComponent) { ((JComponent)children.get(i)).setOpaque(opaque); }
		}
	}

	/** Sets the cursor of the component and of every component inside it. */
	public static void setCursor(Component component, Cursor cursor)
	{
		component.setCursor(cursor);
		if(component instanceof Container)
		{
			List children = getAllComponents((Container)component);
			for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).setCursor(cursor); }
		}
	}
}
