/*
 * Sorts map entries whose keys are pairs of a PanelPlacement and a PopupPlacement: entries placed
 * above come first, then smaller top-point y, then those nearer the top, and finally x ascending
 * for entries above and descending otherwise. The ConnectionMenus argument is not kept.
 */
package unnamed;

import java.util.Comparator;

final class EntryComparator
    implements Comparator
{

    EntryComparator(ConnectionMenus connectionmenus)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        java.util.Map.Entry entry = (java.util.Map.Entry)obj;
        java.util.Map.Entry entry1 = (java.util.Map.Entry)obj1;
        if(((PanelPlacement)((Pair)entry.getKey())._x).isAbove() != ((PanelPlacement)((Pair)entry1.getKey())._x).isAbove())
            if(((PanelPlacement)((Pair)entry.getKey())._x).isAbove())
                return -1;
            else
                return 1;
        java.awt.Point point = ((PopupPlacement)((Pair)entry.getKey())._y).getTopPoint();
        java.awt.Point point1 = ((PopupPlacement)((Pair)entry1.getKey())._y).getTopPoint();
        if(point.y != point1.y)
            return point.y - point1.y;
        boolean flag = ((PopupPlacement)((Pair)entry.getKey())._y).isNearerTop();
        if(flag != ((PopupPlacement)((Pair)entry1.getKey())._y).isNearerTop())
            if(flag)
                return -1;
            else
                return 1;
        // The first entry's placement alone decides the x direction, which is sound because mixed
        // above flags already returned earlier.
        if(((PanelPlacement)((Pair)entry.getKey())._x).isAbove())
            return point.x - point1.x;
        else
            return point1.x - point.x;
    }
}
