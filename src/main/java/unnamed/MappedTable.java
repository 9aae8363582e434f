/*
 * Presents a Table as rows whose columns may be replaced through a column mapping, with extra
 * fixed values added to every row. getColumns3 and getRows2 swap each source column for its
 * mapping and then append the extra entries. filterRows writes edited rows back into the source
 * under the original columns. Columns without a mapping pass through unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;

public final class MappedTable implements RowSource {

	private final Map columnMap = new HashMap();
	private final Table source;
	private final ValueMap extraValues = new ValueMap();

	public MappedTable(final Table source) {
		this.source = source;
	}
	
	public final void addColumnMapping(final Column base, final Column mapped)
	{
		this.columnMap.put(base, mapped);
	}
	
	public final Column[] getColumns3() {
		final List result = new ArrayList();
		final Column[] columns = this.source.getColumns();
		
		final int length = columns.length;
		for (int i = 0; i < length; ++i) {
			final Column column = columns[i];
			result.add(this.getMappedColumn(column));
		}
		// Extra entries come after all source columns in the returned array.
		result.addAll(this.extraValues.getEntries());
		return (Column[]) result.toArray(new Column[0]);
	}

	private Column getMappedColumn(final Column column) {
		final Column mappedColumn = (Column) this.columnMap.get(column);
		return mappedColumn == null ? column : mappedColumn;
	}
	
	public final void setExtraValue(final PublishedRowNode node, final Object value)
	{
		this.extraValues.put(node, value);
	}

	public final List getRows2() {
		final List result = new ArrayList();
		for (int i = 0; i < this.source.getRowCount(); ++i) {
			final ValueMap rowMap = new ValueMap();
			final Column[] columns = this.source.getColumns();
			
			final int length = columns.length;
			for (int j = 0; j < length; ++j) {
				final Column column = columns[j];
				rowMap.put(this.getMappedColumn(column), this.source.getValue(i, column));
			}
			// Extra values go in after the table's values, so an extra value keyed like a mapped
			// column replaces the table's value in every row.
			rowMap.putAll(this.extraValues);
			result.add(new RowMap(rowMap));
		}
		return result;
	}

	public final List filterRows(final List modified) {
		// Row i of modified is written to source row i, so modified needs at least as many rows as
		// the source, or get throws.
		for (int i = 0; i < this.source.getRowCount(); ++i) {
			final RowMap rowMap = (RowMap) modified.get(i);
			final Column[] columns = this.source.getColumns();
			
			final int length = columns.length;
			for (int j = 0; j < length; ++j) {
				final Column column = columns[j];
				// Columns whose mapped key is an extra value are never written back into the
				// table.
				if (!this.extraValues.containsKey(this.getMappedColumn(column))) {
					this.source.setValue(i, column, rowMap.get(this.getMappedColumn(column)));
				}
			}
		}
		return null;
	}

	public final Observable[] getChildSources() {
		return new Observable[] { this.source };
	}

	public final Integer getCount()
	{
		return null;
	}
}
