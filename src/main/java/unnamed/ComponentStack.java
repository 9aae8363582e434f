/*
 * Keeps an ordered list of components that can grow or shrink at either end. It also keeps a
 * running sum of their preferred heights, so getTotalHeight only has to add the layout's gaps.
 * Every add or remove adjusts that sum.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.LinkedList;

public final class ComponentStack
    implements ComponentSequence
{

    public ComponentStack(ColumnLayout kvboxlayout)
    {
        layout = kvboxlayout;
        components = new LinkedList();
        totalHeight = 0;
    }


    public final void append(Component component)
    {
        components.add(component);
        totalHeight += component.getPreferredSize().height;
    }


    public final void prepend(Component component)
    {
        components.add(0, component);
        totalHeight += component.getPreferredSize().height;
    }


    /**
     * Gaps come only between components: three components of height 20 with a gap of 5 give 60 +
     * 5*2 = 70. An empty stack gives minus one gap.
     */
    public final int getTotalHeight()
    {
        return totalHeight + layout.gap * (components.size() - 1);
    }


    /**
     * Throws NoSuchElementException when empty, as LinkedList.removeLast does;
     * removeFirstComponent behaves the same way.
     */
    public final Component removeLastComponent()
    {
        Component component = (Component)components.removeLast();
        totalHeight -= component.getPreferredSize().height;
        return component;
    }


    public final Component removeFirstComponent()
    {
        Component component = (Component)components.removeFirst();
        totalHeight -= component.getPreferredSize().height;
        return component;
    }


    public final boolean isEmpty()
    {
        return components.isEmpty();
    }


    public final Iterator iterator()
    {
        return components.iterator();
    }


    private LinkedList components;
    private int totalHeight;
    private ColumnLayout layout;
}
