/*
 * Layout manager that places components in rows and typed columns, taking the row and column type
 * from each component's RequestCriteria constraint. visibleComponents first decides which
 * components show and calls setVisible on each. layoutGroups then measures column widths by type
 * and groups the shown components by row. layoutSize turns the widths into x offsets and the row
 * heights into y positions. layoutContainer applies the result, while the minimum and preferred
 * size queries run the same pass without moving anything.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Observable;

import unnamed.CollectionUtils;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.RequestCriteria;
import unnamed.ValueHolder3;

public final class GroupedGridLayout
    implements LayoutManager2
{

    private static final String SIZE_KEY;
    /**
     * Both gaps are fixed at 6; vgap separates columns and hgap separates rows.
     */
    private final int hgap;
    private final int vgap;
    private Map constraints;
    private boolean splitRows;
    /**
     * Maps a row number to the simple-constraint components added in that row, and is used to pair
     * them in visibleComponents.
     */
    private final Map groupComponents;
    /**
     * Set by layoutContainer; setMaps binds relayout only once this is non-null.
     */
    Container container;
    private PropertyChangeListener propertyListener;
    private Map enabledMap;
    private Map fixedMap;
    private final ShowingBinder layoutHelper;

    public GroupedGridLayout(int i, int j)
    {
        constraints = new HashMap();
        splitRows = false;
        groupComponents = new HashMap();
        propertyListener = new LayoutPropertyListener(this);
        layoutHelper = new ShowingBinder();
        hgap = 6;
        vgap = 6;
    }

    public final void layoutContainer(Container container1)
    {
        container = container1;
        layoutSize(container1, container1.getInsets(), true, true);
    }

    /**
     * flag picks the size that PanelFactory.getSize reports, true for preferred and false for
     * minimum; flag1 is true only from layoutContainer, and only then are components resized and
     * moved.
     */
    private Dimension layoutSize(Container container1, Insets insets, boolean flag, boolean flag1)
    {
        SortedMap sortedmap = new TreeMap();
        SortedMap sortedmap1 = layoutGroups(container1, insets, flag, flag1, sortedmap);
        Object obj = new TreeMap();
        int i = 0;
        // Column offsets accumulate width plus vgap in type order, so widths 80, 120 and 200 for
        // types 0, 1 and 2 give offsets 0, 86 and 212.
        for(Iterator iterator = sortedmap1.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            ((SortedMap) (obj)).put(entry.getKey(), ValueHolder3.boxInt(i));
            i += vgap + ((Integer)entry.getValue()).intValue();
        }

        Point point = new Point(insets.left, insets.top);
        for(Iterator iterator1 = sortedmap.values().iterator(); iterator1.hasNext(); point.y += i + hgap)
        {
            SortedMap sortedmap2 = (SortedMap)iterator1.next();
            // Row height is the tallest preferred height in the row, whatever flag says.
            i = maxHeight(sortedmap2);
            Iterator iterator2 = sortedmap2.values().iterator();
            while(iterator2.hasNext()) 
            {
                Component component = (Component)iterator2.next();
                RequestCriteria gridconstraints = (RequestCriteria)constraints.get(component);
                Dimension dimension = PanelFactory.getSize(flag, component);
                if(flag1)
                {
                    // Every shown component's type has a width entry, because layoutGroups put one
                    // there. An inverted constraint takes the full column width; any other takes
                    // the smaller of the column width and its own width, so a 150-pixel component
                    // in an 80-pixel column gets 80.
                    int j = ((Integer)sortedmap1.get(ValueHolder3.boxInt(gridconstraints.getType()))).intValue();
                    if(gridconstraints.isInverted())
                        component.setSize(new Dimension(j, i));
                    else
                        component.setSize(new Dimension(Math.min(j, dimension.width), i));
                }
                point.x = ((Integer)((SortedMap) (obj)).get(ValueHolder3.boxInt(gridconstraints.getType()))).intValue() + insets.left;
                if(flag1)
                    component.setLocation(point);
            }
        }

        int k = 0;
        for(Iterator iterator3 = sortedmap1.values().iterator(); iterator3.hasNext();)
        {
            Integer integer = (Integer)iterator3.next();
            k += integer.intValue() + vgap;
        }

        // Width is the sum of the column widths with vgap between them, for example 80 + 6 + 120 =
        // 206; height drops the gap after the last row.
        return new Dimension(k - vgap, point.y - hgap);
    }

    private SortedMap layoutGroups(Container container1, Insets insets, boolean flag, boolean flag1, SortedMap rowsmap)
    {
        SortedMap sortedmap = new TreeMap();
        SortedMap sortedmap1 = new TreeMap();
        Set set = new HashSet();
        // The space left for columns is the container width minus the side insets when laying out;
        // otherwise it is only the negated insets, which the non-layout branch below does not use.
        int i = (flag1 ? container1.getSize().width : 0) - insets.left - insets.right;
        Component acomponent[];
        int k = (acomponent = visibleComponents(container1)).length;
        for(int j = 0; j < k; j++)
        {
            Component component = acomponent[j];
            RequestCriteria gridconstraints = (RequestCriteria)constraints.get(component);
            Dimension dimension = PanelFactory.getSize(flag, component);
            // The width for each type is the widest shown component of that type. For simple
            // constraints the second map also records that running width, and its largest value is
            // the space reserved before types 2 and 3 are sized.
            if(gridconstraints.isSimple())
            {
                sortedmap.put(ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(Math.max(((Integer)CollectionUtils.putIfAbsent(sortedmap, ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(0))).intValue(), dimension.width)));
                sortedmap1.put(ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(Math.max(((Integer)CollectionUtils.putIfAbsent(sortedmap, ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(0))).intValue(), dimension.width)));
            } else
            {
                sortedmap.put(ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(Math.max(((Integer)CollectionUtils.putIfAbsent(sortedmap, ValueHolder3.boxInt(gridconstraints.getType()), ValueHolder3.boxInt(0))).intValue(), dimension.width)));
            }
            SortedMap sortedmap2;
            (sortedmap2 = (SortedMap)CollectionUtils.putIfAbsent(rowsmap, ValueHolder3.boxInt(gridconstraints.getRow()), new TreeMap())).put(ValueHolder3.boxInt(gridconstraints.getType()), component);
        }

        // Type 2 is always stretched, and type 3 too when splitRows is on, so the set is never
        // empty and both types get width entries.
        set.add(ValueHolder3.boxInt(2));
        if(splitRows)
            set.add(ValueHolder3.boxInt(3));
        int i1 = 0;
        for(Iterator iterator2 = sortedmap1.values().iterator(); iterator2.hasNext();)
        {
            Integer integer1 = (Integer)iterator2.next();
            i1 = Math.max(i1, integer1.intValue());
        }

        if(set.size() > 0)
        {
            int l = Math.max(((Integer)CollectionUtils.putIfAbsent(sortedmap, ValueHolder3.boxInt(2), ValueHolder3.boxInt(0))).intValue(), ((Integer)CollectionUtils.putIfAbsent(sortedmap, ValueHolder3.boxInt(3), ValueHolder3.boxInt(0))).intValue());
            // When laying out, the stretched types share what remains after the widest simple
            // column and one vgap each. Width 500 with a widest simple column of 120 gives (500 -
            // 120 - 6) / 1 = 374, or (500 - 120 - 12) / 2 = 184 each when split. Otherwise they
            // take the larger of their measured widths.
            l = flag1 ? (i - i1 - set.size() * vgap) / set.size() : l;
            for(Iterator iterator3 = set.iterator(); iterator3.hasNext(); sortedmap.put(ValueHolder3.boxInt(((Integer)iterator3.next()).intValue()), ValueHolder3.boxInt(l)));
        }
        return sortedmap;
    }

    private Component[] visibleComponents(Container container1)
    {
        List list = new ArrayList();
        Component acomponent[];
        int l = (acomponent = container1.getComponents()).length;
        for(int k = 0; k < l; k++)
        {
            Component component = acomponent[k];
            RequestCriteria gridconstraints;
            boolean flag;
            // With splitRows on, a simple component in a two-member row group is shown according
            // to its partner's state. If its constraint isAll, it shows unless it is disabled
            // while the partner is enabled; if not, it shows only when it is enabled and the
            // partner is disabled. Outside such a pair it shows.
            if((gridconstraints = (RequestCriteria)this.constraints.get(component)).isSimple() && this.splitRows)
            {
                List list1;
                int i1 = (list1 = (List)this.groupComponents.get(ValueHolder3.boxInt(gridconstraints.getRow()))).indexOf(component);
                if(list1.size() == 2 && i1 != -1)
                {
                    Component component2 = gridconstraints.isAll() ? (Component)list1.get(i1) : (Component)list1.get((i1 + 1) % 2);
                    Component component3 = gridconstraints.isAll() ? (Component)list1.get((i1 + 1) % 2) : (Component)list1.get(i1);
                    flag = !component2.isEnabled() && component3.isEnabled() ? component == component3 : component == component2;
                } else
                {
                    flag = true;
                }
            } else
            if(gridconstraints.isPrimary())
                flag = false;
            else
            if(this.splitRows)
                flag = gridconstraints.matches(this.enabledMap, this.fixedMap);
            else
            if(gridconstraints.isAll() && gridconstraints.matches(this.enabledMap, this.fixedMap))
                flag = true;
            else
                flag = false;
            boolean flag1;
            if(flag1 = flag)
                list.add(component);
            // setVisible runs on every child during each layout or size query, so a visibility set
            // elsewhere is overwritten here.
            component.setVisible(flag1);
        }

        return (Component[])list.toArray(new Component[0]);
    }

    /**
     * An empty row gives 0.
     */
    private static int maxHeight(SortedMap rowmap)
    {
        int i = 0;
        for(Iterator iterator = rowmap.values().iterator(); iterator.hasNext();)
        {
            Component component = (Component)iterator.next();
            Dimension dimension;
            i = Math.max((dimension = PanelFactory.getSize(true, component)).height, i);
        }

        return i;
    }

    public final Dimension minimumLayoutSize(Container container1)
    {
        return computeSize(false, container1);
    }

    private Dimension computeSize(boolean flag, Container container1)
    {
        return layoutSize(container1, container1.getInsets(), flag, false);
    }

    public final Dimension preferredLayoutSize(Container container1)
    {
        return computeSize(true, container1);
    }

    public final void addLayoutComponent(Component component, Object obj)
    {
        RequestCriteria gridconstraints;
        // The constraint must be a RequestCriteria and valid; an invalid one throws
        // IllegalArgumentException before anything is recorded.
        if(!(gridconstraints = (RequestCriteria)obj).isValid())
            throw new IllegalArgumentException("constraint not valid");
        constraints.put(component, gridconstraints);
        if(gridconstraints.isSimple())
        {
            ((List)CollectionUtils.putIfAbsent(groupComponents, ValueHolder3.boxInt(gridconstraints.getRow()), new ArrayList())).add(component);
            // Simple components are also grouped by row and listen for the SIZE_KEY property
            // through LayoutPropertyListener; removeLayoutComponent undoes both.
            component.addPropertyChangeListener(SIZE_KEY, propertyListener);
        }
    }

    public final void removeLayoutComponent(Component component)
    {
        RequestCriteria gridconstraints;
        if((gridconstraints = (RequestCriteria)constraints.remove(component)) != null && gridconstraints.isSimple())
        {
            component.removePropertyChangeListener(SIZE_KEY, propertyListener);
            ((List)CollectionUtils.putIfAbsent(groupComponents, ValueHolder3.boxInt(gridconstraints.getRow()), new ArrayList())).remove(component);
        }
    }

    public final Dimension maximumLayoutSize(Container container1)
    {
        return new Dimension(0x7fffffff, 0x7fffffff);
    }

    public final float getLayoutAlignmentX(Container container1)
    {
        return 0.0F;
    }

    public final float getLayoutAlignmentY(Container container1)
    {
        return 0.0F;
    }

    /**
     * Nothing is cached, because each size query and each layout recomputes from the constraints.
     */
    public final void invalidateLayout(Container container1)
    {
    }

    /**
     * Components added with a String constraint get no RequestCriteria, so they are not
     * registered.
     */
    public final void addLayoutComponent(String s, Component component)
    {
    }

    public final void setMaps(boolean flag, Map map, Map map1)
    {
        splitRows = flag;
        // Both maps are copied, so later changes to the caller's maps do not reach the visibility
        // tests.
        enabledMap = new HashMap(map);
        fixedMap = new HashMap(map1);
        List list;
        (list = new ArrayList()).addAll(this.enabledMap.values());
        list.addAll(this.fixedMap.values());
        // The map values must be Observable, or the array copy throws. Binding happens only after
        // layoutContainer has stored a container, so calling setMaps before the first layout sets
        // the maps without binding relayout.
        if(this.container != null && this.enabledMap != null && this.fixedMap != null)
            this.layoutHelper.bindAll((Observable[])list.toArray(new Observable[0]), this.container, new LayoutUpdater(this));
    }

    static 
    {
        SIZE_KEY = Messages.LAYOUT_PROPERTY.join(new String[0]);
    }
}
