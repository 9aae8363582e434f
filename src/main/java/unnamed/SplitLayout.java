package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A custom layout for a panel with two set of components on
 * the left and on the right of the panel.
 */
public final class SplitLayout
  implements LayoutManager2
{
  private final Set leftComponents = new HashSet();
  private final Set rightComponents = new HashSet();
  private final int gap;

  /**
   * Create a split layout in which the components can
   * be distributed as LEFT and RIGHT. Horizontal spacing
   * between components is fixed at 6 and the min/pref
   * size of the layout reflects the spacing.
   */
  public SplitLayout(int gap)
  {
    // The gap argument is ignored; spacing is always 6.
    this.gap = 6;
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
    // Anything other than SplitSide.right, including null, goes to the left set.
    if (constraints == SplitSide.right)
    {
      rightComponents.add(comp);
    }
    else
    {
      leftComponents.add(comp);
    }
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

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void layoutContainer(Container parent)
  {
    SizeType sizeSelector = SizeType.preferred;

    Dimension totalSize = parent.getSize();
    Insets parentInsets = parent.getInsets();

    int totalWidth = totalSize.width;
    // Preferred size includes the insets, so they are subtracted again to get the inner width.
    Dimension preferredMinSize = computeSize(parent, SizeType.preferred);
    // Constrain the width to a min determine by the preferred widths of all the components.
    int width = Math.min(totalWidth, preferredMinSize.width - parentInsets.left - parentInsets.right);
    // Not constrain the height except by the parent.
    int height = totalSize.height - parentInsets.top - parentInsets.bottom;

    List components = visibleComponents(parent);
    int count = components.size();
    if (components.isEmpty()) return;
    // compute number of right cells, if any:
    int rightCount = 0;
    for (Iterator i = visibleComponents(parent).iterator(); i.hasNext();)
    {
      Component c = (Component)i.next();
      if (!isLeft(c))
      {
        rightCount++;
      }
    }

    // This is the size for all columns:
    int cellWidth =
      count == 1 ? width : (width - gap * (count - 1)) / count;
    // Current positions of the left and right sets of cells:
    Point cursorLeft = new Point(parentInsets.left, parentInsets.top);
    // Right cells are packed against the right edge: the run starts at their total span back from
    // the parent's inner right edge.
    Point cursorRight = new Point(totalWidth - parentInsets.right - spanWidth(rightCount, cellWidth), parentInsets.top);
    // Place the cells:
    for (Iterator i = components.iterator(); i.hasNext();)
    {
      Component c = (Component)i.next();
      // Height is capped by the parent height but otherwise kept at the preferred height.
      c.setSize(new Dimension(cellWidth, Math.min(height, sizeSelector.sizeOf(c).height)));
      if (isLeft(c))
      {
        c.setLocation(cursorLeft);
        cursorLeft.x += cellWidth + gap;
      }
      else
      {
        c.setLocation(cursorRight);
        cursorRight.x += cellWidth + gap;
      }
    }
  }

  private boolean isLeft(Component c)
  {
    return leftComponents.contains(c);
  }

  private int spanWidth(int rightCount, int width)
  {
    if (rightCount == 0) return 0;
    return width * rightCount + gap * (rightCount - 1);
  }

  private List visibleComponents(Container parent)
  {
    List components = new ArrayList();
    for (Component comp : parent.getComponents())
    {
      if ((leftComponents.contains(comp) || rightComponents.contains(comp)) && (comp.isVisible()))
      {
        components.add(comp);
      }
    }
    return components;
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return computeSize(parent, SizeType.min);
  }

  private Dimension computeSize(Container parent, SizeType sizeSelector)
  {
    int leftCount = 0;
    int maxCellWidth = 0;
    int maxCellHeight = 0;

    // Counts every visible component, left or right, though the variable is named leftCount.
    for (Iterator i = visibleComponents(parent).iterator(); i.hasNext();)
    {
      Component c = (Component)i.next();

      Dimension size = sizeSelector.sizeOf(c);
      maxCellWidth = Math.max(size.width, maxCellWidth);
      maxCellHeight = Math.max(size.height, maxCellHeight);
      leftCount++;
    }

    Insets i = parent.getInsets();
    // Every cell is sized as the widest one, e.g. 3 cells of max width 50 give 50*3 + 6*2 = 162
    // plus insets.
    return new Dimension(i.left + i.right + spanWidth(leftCount, maxCellWidth),
      i.top + i.bottom + maxCellHeight);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return computeSize(parent, SizeType.preferred);
  }

  public void removeLayoutComponent(Component comp)
  {
    leftComponents.remove(comp);
    rightComponents.remove(comp);
  }
}
