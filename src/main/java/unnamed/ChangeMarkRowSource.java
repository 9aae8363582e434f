/*
 * Extends the rows of one table with two extra columns: a value read from a second table at the
 * same row index, and a Boolean change mark that is true when that value differs from this table's
 * value. Rows are paired purely by position, so both tables must list the same items in the same
 * order. getRows2 reads the other table for every index below this table's row count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

/**
 * RowSource that adds a Boolean Column named by the
 * 'changeColumn' field indicating if its Table rows have different
 * values in the value column than the other Table passed
 * in its constructor.
 *
 */
final class ChangeMarkRowSource implements RowSource {

    private Table table;
    private Column valueColumn;
    
    private Table otherTable;
    private Column otherColumn;
    
    /** the column representing the change mark */
    private Column changeColumn;    

    ChangeMarkRowSource(Table table, Column valueColumn, Table otherTable, Column otherColumn, Column changeColumn) {        
        this.table = table;
        this.valueColumn = valueColumn;
        this.otherTable = otherTable;
        this.otherColumn = otherColumn;
        this.changeColumn = changeColumn;        
    }

    public Integer getCount() {
        return null;
    }

    /**
     * Rebinds each incoming row to the table row at its list position, so the first row maps to
     * row 0, the next to row 1, and so on; no values are written back.
     */
    public List filterRows(List rows) {        
        int i = 0;
        Iterator rIter = rows.iterator();
        while (rIter.hasNext()) {
            RowMap row = (RowMap)rIter.next();
            row.setRow(this.table, i++);
        }
        return null;
    }
    
    public List getRows2() {
        List result = new ArrayList();
        for (int i = 0; i < this.table.getRowCount(); ++i) {
           
            Object val1 = this.table.getValue(i, this.valueColumn);
            Object val2 = this.otherTable.getValue(i, this.valueColumn);
           
            // The mark uses null-safe equality, so two nulls count as unchanged, while null
            // against a value counts as changed.
            result.add(new RowMap(this.table, i).set(this.otherColumn, val2)
                    .set(this.changeColumn, CalendarFormatter.toBoolean(!ContextValidator.equalsNullSafe(val1, val2))));
        }
        return result;   
    }
                
    public Observable[] getChildSources() {
        return new Observable[] { this.table, this.otherTable };
    }

    public Column[] getColumns3() {
        List columns = new ArrayList();
        columns.addAll(Arrays.asList(this.table.getColumns()));
        columns.add(this.changeColumn);
        columns.add(this.otherColumn);
        return (Column[])columns.toArray(new Column[0]);
    }           
}
