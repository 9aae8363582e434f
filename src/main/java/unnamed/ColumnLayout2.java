/*
 * Places a panel's children side by side in columns. Each child is registered with an Integer
 * column index. Layout then gives it that column's x offset and width, taken from the first width
 * row of the FormLayout model, at the container's full height. Registering a child also writes its
 * preferred width into the model's columnWidths and grows that array as needed. Size queries take
 * their width from the model and their height from the tallest child.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

final class ColumnLayout2 implements LayoutManager2
{
	private final FormLayout model;
	private final JPanel panel;
	/**
	 * Maps each child to its boxed column index; removeLayoutComponent drops the entry again.
	 */
	private final Map componentColumns;

	public ColumnLayout2(FormLayout model, JPanel panel)
	{
		componentColumns = new HashMap();
		this.model = model;
		this.panel = panel;
	}

	public final void removeLayoutComponent(Component component)
	{
		componentColumns.remove(component);
	}

	public final Dimension preferredLayoutSize(Container container)
	{
		int maxHeight = 0;
		Component acomponent[] = container.getComponents();
		Component aacomponent[] = acomponent;
		int i = acomponent.length;
		for(int j = 0; j < i; j++)
		{
			Component component = aacomponent[j];
			maxHeight = Math.max(component.getPreferredSize().height, maxHeight);
		}

		// Height is 0 when the container has no children.
		return new Dimension(model.preferredLayoutSize(panel).width, maxHeight);
	}

	public final Dimension minimumLayoutSize(Container container)
	{
		int maxHeight = 0;
		Component acomponent[];
		int j = (acomponent = container.getComponents()).length;
		for(int i = 0; i < j; i++)
		{
			Component component = acomponent[i];
			maxHeight = Math.max(component.getMinimumSize().height, maxHeight);
		}

		return new Dimension(model.minimumLayoutSize(panel).width, maxHeight);
	}

	public final void layoutContainer(Container container)
	{
		int ai[] = model.getColumnWidths()[0];
		Component acomponent[];
		int j = (acomponent = container.getComponents()).length;
		for(int i = 0; i < j; i++)
		{
			Component component = acomponent[i];
			Integer integer;
			// components without a registered column are placed in the first column
			int x = columnOffset((integer = (Integer)componentColumns.get(component)) == null ? 0 : integer.intValue(), ai);
			// Width is the next column's offset minus this column's offset. With widths {40, 60,
			// 30} and column 1, x is 40 and the width is 100 - 40 = 60.
			component.setBounds(x, 0, columnOffset(integer == null ? 1 : integer.intValue() + 1, ai) - x, container.getHeight());
		}

	}

	private static int columnOffset(int start, int ai[])
	{
		int offset = 0;
		// Indexes past the end of the array are clamped, so a column beyond the table gets width
		// 0.
		for(int i = 0; i < ai.length && i < start; i++)
			offset += ai[i];

		return offset;
	}

	public final void addLayoutComponent(String s, Component component)
	{
		assert false : "addLayoutComponent not supported";
	}

	public final Dimension maximumLayoutSize(Container container)
	{
		int maxHeight = 0;
		Component acomponent[];
		int j = (acomponent = container.getComponents()).length;
		for(int i = 0; i < j; i++)
		{
			Component component = acomponent[i];
			maxHeight = Math.max(component.getMaximumSize().height, maxHeight);
		}

		return new Dimension(model.maximumLayoutSize(panel).width, maxHeight);
	}

	public final void invalidateLayout(Container container)
	{
	}

	public final float getLayoutAlignmentY(Container container)
	{
		return 0.0F;
	}

	public final float getLayoutAlignmentX(Container container)
	{
		return 0.0F;
	}

	public final void addLayoutComponent(Component component, Object obj)
	{
		// The constraint must be a non-null, non-negative Integer. A null, negative or non-Integer
		// value throws here or at the array access below.
		int value = ((Integer)obj).intValue();
		componentColumns.put(component, ValueHolder3.boxInt(value));
		if(model.columnWidths == null)
			model.columnWidths = new int[value + 1];
		else if(model.columnWidths.length <= value)
		{
			int ai[] = new int[value + 1];
			System.arraycopy(model.columnWidths, 0, ai, 0, model.columnWidths.length);
			model.columnWidths = ai;
		}
		// A later child in the same column overwrites the width recorded here.
		model.columnWidths[value] = component.getPreferredSize().width;
	}

}
