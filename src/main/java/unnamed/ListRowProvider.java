/*
 * Supplies the rows of a three-column table, one row per entry in the queried list. Each row holds
 * the entry's name text, whether any part of that text matches a value in the selection map, and
 * whether the indexed table marks it true. The entry list, the selection map and the indexed table
 * are the observed child sources, and getRows2 reads all three on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Observable;
import portal.publishers.Column;
import portal.publishers.RefreshAction4;
import portal.publishers.ValueMap;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextReference;
import syviza.definition.ObjectDef;
import syviza.definition.MibDefinitions;

final class ListRowProvider implements RowSource
{
    private final Table rows;
    private final ValueSource2 selection;
    private Table columns;
    
    public ListRowProvider(final Scope scope) {
        super();
        this.selection = ActionHandler6.createWith(scope, DetailsPanel.selectionSource, DetailsPanel.selectionListener);
        this.rows = scope.queryList(new ObjectDef[] { MibDefinitions.ENTRY_NAMES, MibDefinitions.ENTRY_FLAG, MibDefinitions.ENTRY_EXTRA });
        this.columns = scope.queryIndexed(5000, new ObjectDef[] { MibDefinitions.ENTRY_NAMES, MibDefinitions.ENTRY_FLAG });
    }
    
    @Override
    public final Column[] getColumns3() {
        return new Column[] { DetailsPanel.nameColumn, DetailsPanel.statusColumn, DetailsPanel.selectedColumn };
    }
    
    @Override
    public final Observable[] getChildSources() {
        return new Observable[] { this.rows, this.selection, this.columns };
    }
    
    @Override
    public final List getRows2() {
        final ArrayList list = new ArrayList();
        // Each element of the iterator is one entry row as a ValueTable.
        final Iterator iterator = PublisherGroup.iteratorOf(RefreshAction4.create(this.rows));
        while (iterator.hasNext()) {
            final ValueTable valueTable = (ValueTable)iterator.next();
            final ValueMap rowData = new ValueMap();
            final String s2 = (String)valueTable.getValue(MibDefinitions.ENTRY_NAMES);
            final boolean selected = this.matchesSelection(s2);
            final boolean status = this.matchesStatus(s2);
            rowData.put(DetailsPanel.nameColumn, s2);
            rowData.put(DetailsPanel.selectedColumn, CalendarFormatter.toBoolean(selected));
            rowData.put(DetailsPanel.statusColumn, CalendarFormatter.toBoolean(status));
            list.add(new RowMap(rowData));
        }
        return list;
    }
    
    @Override
    public final List filterRows(final List list) {
        return null;
    }
    
    @Override
    public final Integer getCount() {
        // Counts the raw entry table directly, without building rows.
        return new Integer(this.rows.getRowCount());
    }
    
    /**
     * The text is split on comma-space, so "a, b" is checked as "a" and "b", while "a,b" stays one
     * part. The result is true if any part equals the String value of any source in the selection
     * map. A null or non-String value there throws.
     */
    private boolean matchesSelection(final String s) {
        final String[] split;
        final String[] array = split = s.split(", ");
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s2 = array[i];
            for (final ContextReference key : (Set<ContextReference>)((Map)this.selection.getValue()).keySet()) {
                if (((String)((ValueSource2)((Map)this.selection.getValue()).get(key)).getValue()).equals(s2)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private boolean matchesStatus(final String s) {
        // Reads the second and third columns by position: the row's second column must equal the
        // entry text and its third column must read "true" in any case, so a row holding ("x",
        // "TRUE") marks x. A null in the second column throws.
        final Column[] columns3 = this.columns.getColumns();
        for (int i = 0; i < this.columns.getRowCount(); ++i) {
            final String s2;
            if (this.columns.getValue(i, columns3[1]).equals(s) && ((s2 = this.columns.getValue(i, columns3[2]).toString()) != null && s2.equalsIgnoreCase("true"))) {
                return true;
            }
        }
        return false;
    }
}
