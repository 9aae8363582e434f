/*
 * Orders RowMap keys by the ValueRange each one holds under RangeAllocator2.range; a key of any
 * other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import portal.publishers.RowMap;

final class RowKeyComparator implements Comparator {
    public final int compare(Object obj1, Object obj2) {
        RowMap key1 = (RowMap)obj1;
        RowMap key2 = (RowMap)obj2;
        return ((ValueRange)key1.get(RangeAllocator2.range)).compareTo((ValueRange)key2.get(RangeAllocator2.range));
    }
    
    private RowKeyComparator() { }
    
    RowKeyComparator(RangeAllocator2 allocator2) {
        this();
    }
}
