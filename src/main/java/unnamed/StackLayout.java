package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stacks a container's children from top to bottom at full width, each at its preferred height
 * and separated by a fixed gap; the last one takes the height that is left. A child added with
 * {@link StackConstraints} is put at that position in the stack, any other is put at the bottom.
 */
public final class StackLayout implements LayoutManager2
{
  private final List stack = new ArrayList();
  private final int gap;

  public StackLayout(int gap)
  {
    this.gap = gap;
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
    stack.remove(comp);
    if (constraints instanceof StackConstraints)
    {
      int position = ((StackConstraints)constraints).getPosition();
      stack.add(Math.max(0, Math.min(position, stack.size())), comp);
    }
    else
    {
      stack.add(comp);
    }
  }

  public void addLayoutComponent(String name, Component comp)
  {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp)
  {
    stack.remove(comp);
  }

  public float getLayoutAlignmentX(Container target)
  {
    return 0.0F;
  }

  public float getLayoutAlignmentY(Container target)
  {
    return 0.0F;
  }

  public void invalidateLayout(Container target)
  {
  }

  public Dimension maximumLayoutSize(Container target)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return computeSize(parent, SizeType.preferred);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return computeSize(parent, SizeType.min);
  }

  public void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();
    int width = parent.getWidth() - insets.left - insets.right;
    int bottom = parent.getHeight() - insets.bottom;
    int y = insets.top;
    List components = visibleComponents(parent);
    for (int i = 0; i < components.size(); i++)
    {
      Component c = (Component)components.get(i);
      int height = c.getPreferredSize().height;
      if (i == components.size() - 1)
      {
        height = Math.max(height, bottom - y);
      }
      c.setBounds(insets.left, y, width, height);
      y += height + gap;
    }
  }

  private Dimension computeSize(Container parent, SizeType sizeSelector)
  {
    int width = 0;
    int height = 0;
    List components = visibleComponents(parent);
    for (Iterator i = components.iterator(); i.hasNext();)
    {
      Dimension size = sizeSelector.sizeOf((Component)i.next());
      width = Math.max(width, size.width);
      height += size.height;
    }
    if (components.size() > 1)
    {
      height += gap * (components.size() - 1);
    }
    Insets insets = parent.getInsets();
    return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
  }

  /**
   * The visible children in stack order; a child the layout was not told of comes last.
   */
  private List visibleComponents(Container parent)
  {
    List components = new ArrayList();
    for (Iterator i = stack.iterator(); i.hasNext();)
    {
      Component c = (Component)i.next();
      if (c.getParent() == parent && c.isVisible())
      {
        components.add(c);
      }
    }
    Component[] children = parent.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      if (!stack.contains(children[i]) && children[i].isVisible())
      {
        components.add(children[i]);
      }
    }
    return components;
  }
}
