/*
 * Wraps a ManagedPanel and records a marker for each added component: 0 when it is added without a
 * constraint object, 1 when it is added with one. The marker also chooses the layer passed to the
 * panel. clear and remove keep the marker map in step with the panel's children.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import wmt.common.gui.views.ManagedPanel;

public final class ComponentHost2
{
	private final ManagedPanel container = new ManagedPanel();
	private Map constraints = new HashMap();

	public final void clear()
	{
		container.removeAll();
		constraints.clear();
	}

	public final void add(int i, Component component)
	{
		constraints.put(component, ValueHolder3.boxInt(0));
		int layer = layerFor(0);
		container.add(component, null, layer);
	}

	/**
	 * Maps position 0 to layer 0 and every other value to -1, so constrained components always go
	 * on layer -1.
	 */
	private int layerFor(int position)
	{
		container.getComponents();
		if (position == 0)
		{
			return 0;
		}
		return -1;
	}

	public final void add(int i, Component component, Object obj)
	{
		// Components added with a constraint object are recorded as 1, and the object is passed on
		// to the panel's layout.
		constraints.put(component, ValueHolder3.boxInt(1));
		int layer = layerFor(1);
		container.add(component, obj, layer);
	}

	public final JPanel getPanel()
	{
		return container;
	}

	public final void setLayout(LayoutManager layoutmanager)
	{
		container.setLayout(layoutmanager);
	}

	public final void remove(Component component)
	{
		container.remove(component);
		constraints.remove(component);
	}

	public final Dimension getSize()
	{
		return container.getSize();
	}

	public final void refresh()
	{
		container.repaint();
	}
}
