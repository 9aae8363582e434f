package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Helpers that walk a component tree: collect every component in it, set opacity, background or the
 * cursor on a component and all that it holds, or add and remove a listener on all that it holds.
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

	public static List descendants(Container container) { return getAllComponents(container); }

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

	/** Sets the background of the component and of every Swing component inside it. */
	public static void setBackground(JComponent component, Color background)
	{
		component.setBackground(background);
		List children = getAllComponents(component);
		for(int i = 0; i < children.size(); i++)
		{
			if(children.get(i) instanceof JComponent) { ((JComponent)children.get(i)).setBackground(background); }
		}
	}

	// -- listeners on every component inside the container (the container itself is the caller's)

	public static void addMouseListener(Container container, MouseListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).addMouseListener(listener); }
	}

	public static void removeMouseListener(Container container, MouseListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).removeMouseListener(listener); }
	}

	public static void removeMouseListeners(Container container, MouseListener listener)
	{
		removeMouseListener(container, listener);
	}

	public static void addMouseMotionListener(Container container, MouseMotionListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).addMouseMotionListener(listener); }
	}

	public static void removeMouseMotionListener(Container container, MouseMotionListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).removeMouseMotionListener(listener); }
	}

	public static void removeMouseMotionListeners(Container container, MouseMotionListener listener)
	{
		removeMouseMotionListener(container, listener);
	}

	public static void addKeyListener(Container container, KeyListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).addKeyListener(listener); }
	}

	public static void removeKeyListener(Container container, KeyListener listener)
	{
		List children = getAllComponents(container);
		for(int i = 0; i < children.size(); i++) { ((Component)children.get(i)).removeKeyListener(listener); }
	}
}
