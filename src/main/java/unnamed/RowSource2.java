/*
 * Exposes a table as a row source, taking its columns and rows from the table, which is also its
 * only child source. getCount and filterRows return null.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

public final class RowSource2 implements RowSource {
	public RowSource2(Table table, RowMap rowMap){
		this.table = table;
		this.rowMap = rowMap;
	}
	
	public final Column[] getColumns3(){
		return table.getColumns();
	}
	
	public final Observable[] getChildSources(){
		return new Observable[]{table};
	}
	
	public final List getRows2(){
		// An empty table yields a fixed-size one-row list holding the fallback rowMap, so this
		// method never returns an empty list.
		if (table.getRowCount() == 0){
			return Arrays.asList(new RowMap[] {rowMap});
		}
		return RowMap.getRows(table);
	}
	
	public final Integer getCount(){
		return null;
	}
	
	public final List filterRows(List rows){
		return null;
	}
	
	private final Table table;
	private final RowMap rowMap;
}
