/*
 * A row source over a table whose RowStore decides, column by column, which row values it accepts.
 * It can also supply values when rows are filled in. The two static factories each pair a table
 * with a store, one holding a single value and one holding two values. They wrap the operator in a
 * CombinedTable, and the second also wraps it in a typed proxy.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ValueHolder3;

public final class ColumnFilterOperator implements RowSource {
	private final Table table;
    private final RowStore store;
    private final Column columns[];

	public ColumnFilterOperator(Table table, RowStore rowstore){
		// Uses every column of the table, so rowMatches checks all of them.
		this(table, table.getColumns(), rowstore);
	}
	   
    private ColumnFilterOperator(Table table, Column columns[], RowStore rowstore){
		this.columns = columns;
	    store = rowstore;
	    this.table = table;
	}

    public static MutableTable filterByColumn(Table table, Column column, Object obj)
	{
	  	RowStore rowstore = new ColumnPredicate2(column, obj);
	    ColumnFilterOperator columnfilteroperator = new ColumnFilterOperator(table, rowstore);
	    return new CombinedTable(columnfilteroperator);
	    
	}
	
    public static TableColumns filterBetween(Class<?> type, Table table, Column column, Object obj, Object obj1){
		RowStore rowstore = new ColumnBinding(column, obj, obj1);
		ColumnFilterOperator columnfilteroperator = new ColumnFilterOperator(table, rowstore);
		// The CombinedTable is cast to Table before TableProxyHandler.createProxy builds a proxy
		// of the given type.
		return TableProxyHandler.createProxy((Table)new CombinedTable(columnfilteroperator), type);
    }

	public final Observable[] getChildSources(){
		return (new Observable[] {
			table
		});
	}
	  
	public final Column[] getColumns3()
	{
		return columns;
	}
	  
	public final Integer getCount(){
		return ValueHolder3.boxInt(table.getRowCount());
	}

	public final List getRows2(){
		List list = new ArrayList();
	    // columnIndex is a row index here; it runs from 0 up to the table's row count at each
	    // check.
	    int columnIndex = 0;
	    do
	    {
	      if(columnIndex >= table.getRowCount())
	        break;
	      int row = columnIndex;
	      // A RowMap is added only for rows that rowMatches rejects, so rows that pass every
	      // column test are left out of the list.
	      if(!rowMatches(columnIndex))
	        list.add(new RowMap(table, row));
	      columnIndex++;
	    } while(true);
	    return list;
	}
	  
	/**
	 * Rebinds each RowMap in the list to rows 0, 1, 2 and so on in turn. With 2 maps and 5 rows,
	 * the maps take rows 0 and 1, and rows 2 to 4 are then filled from the store.
	 */
	public final List filterRows(List list){
		int columnIndex = 0;
		Iterator iterator = list.iterator();
		do
		{
		  if(!iterator.hasNext())
			break;
		  RowMap y = (RowMap)iterator.next();
		  y.setRow(table, columnIndex);
		  columnIndex++;
		} while(true);
		for(; columnIndex < table.getRowCount(); columnIndex++){
		  int row = columnIndex;
		  for(int i = 0; i < columns.length; i++)
		  {
		    Column column = columns[i];
		    Object obj = store.read(column);
		    // Only editable columns for which the store yields a non-null value are written; other
		    // cells keep their current contents.
		    if(column.isEditable() && obj != null)
		      table.setValue(row, column, obj);
		  }
		}
		return null;
	}
	  
	private boolean rowMatches(int i)
	{
	    for(int j = 0; j < columns.length; j++){
	      Column column = columns[j];
	      // The table's instance column is always skipped. A table with no other columns, or one
	      // with no columns at all, passes every row.
	      if(!Table.instanceColumn.equals(column) && !store.matches(column, table.getValue(i, column)))
	        return false;
	      }

	    return true;
	 }
}
