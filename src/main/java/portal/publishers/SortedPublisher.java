package portal.publishers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.CalendarFormatter;
import unnamed.SortOrder;
import unnamed.ValueHolder3;

/**
 * A publisher to provide a sorted view of a single row set
 * given a row order. 
 * The published rows contain the source row index stored
 * in a key.
 */
public final class SortedPublisher 
        implements RowSource 
{

    /**
     * Retain ordering of a static list. In this case, the current
     * row order in the underlying source table is retained.
     */
    public static final SortOrder defaultOrder = new NoSortOrder();

    /**
     * Hidden column that holds each row's index in the source table.
     */
    private final Column sourceColumn = new NamedColumn("SRC", false); 

    private final ValueSource2 valueSource;
    private final Table table;


    public SortedPublisher(Table table, ValueSource2 order) {
        this.table = table;
        this.valueSource = order;
    }

    public final Column[] getColumns3() {
        return this.table.getColumns();
    }

    public final Observable[] getChildSources() {
        return new Observable[] {this.valueSource, this.table};
    }

    /**
     * If the order is the default order, the table order is just retained.
     */
    public final List getRows2() {
        ArrayList result = new ArrayList();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            RowMap map = new RowMap(this.table, i);
            // The source row index is saved so filterRows can point each map back at its row after
            // sorting.
            map = map.set(this.sourceColumn, ValueHolder3.boxInt(i));
            result.add(map);
        }
        // Then sort them... the 'default' order is just retaining table backing order
        SortOrder order = (SortOrder) this.valueSource.getValue();
        // Identity check against the shared default instance; any other order sorts the list.
        if (order != defaultOrder)
            Collections.sort(result, order);
        return (List) result;
    }

    public static SortOrder orderBy(Column index, boolean asc) {
    	// The asc flag is passed through to the comparator-based order.
    	return orderByComparator(index, new NaturalComparator(), asc);
    }
    

	public static SortOrder orderByComparator(Column key,
			Comparator sort, boolean asc) {
		return new OrderedRowComparator(sort, key, CalendarFormatter.toBoolean(asc));
	}

    
    /**
     * Set the current row from the source column.
     */
    public final List filterRows(List entries) {
        for (Iterator i = entries.iterator(); i.hasNext(); ) {
            RowMap map = (RowMap) i.next();
            // Each entry must carry an Integer in the source column, or the cast or unboxing
            // fails.
            map.setRow(this.table, ((Integer) map.get(this.sourceColumn)).intValue());
        }
        // Maps are changed in place and null is returned.
        return null;
    }

    public final Integer getCount() {
        return null;
    }

    /**
     * Convenience method
     */
    public static Table sortedTable(Table table, ValueSource2 valueSource) {
        return new CombinedTable(new SortedPublisher(table, valueSource));
    }

}
