/*
 * Transposes a source table. Each listed output column of the source becomes one row, and the
 * first source rows become columns named by inputColumns, with the row's name held under
 * EMPTY_COLUMN. filterRows writes edited rows back through the same mapping, and create wraps the
 * view in a CombinedTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;

public final class RowTable2 implements RowSource {

	public static final Column EMPTY_COLUMN = new NamedColumn(false);

	private final Table rowSource;
	private Column[] inputColumns;
	private Column[] outputColumns;
	private String[] outputNames;

	private RowTable2(Table source, Column[] inputColumns,
			Column[] outputColumns, String[] outputNames) {

		this.rowSource = source;

		this.inputColumns = inputColumns;
		this.outputColumns = outputColumns;

		this.outputNames = outputNames;
	}

	public final Column[] getColumns3() {
		// Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
		// name column is appended.
		List cols = new ArrayList(Arrays.asList(inputColumns));
		cols.add(EMPTY_COLUMN);

		return (Column[]) cols.toArray(new Column[] {});
	}

	public final List getRows2() {
		ArrayList rows = new ArrayList();

		for (int i = 0; i < outputColumns.length; ++i) {
			ValueMap valueMap = new ValueMap();
			valueMap.put(EMPTY_COLUMN, outputNames[i]);

			// Stops at the smaller of the source row count and the input column count. For
			// example, 5 source rows and 3 input columns fill only source rows 0 to 2.
			for (int j = 0; j < rowSource.getRowCount()
					&& j < inputColumns.length; ++j) {

				valueMap.put(inputColumns[j], rowSource.getValue(j,
						outputColumns[i]));
			}

			rows.add(new RowMap(valueMap));
		}

		return rows;
	}

	public final List filterRows(List newRows) {
		// Expects newRows in getRows2 order, with at least one row per output column; fewer rows
		// make get throw IndexOutOfBoundsException.
		for (int i = 0; i < outputColumns.length; ++i) {
			RowMap row = (RowMap) newRows.get(i);

			for (int j = 0; j < rowSource.getRowCount()
					&& j < inputColumns.length; ++j) {

				Object rowObject = row.get(inputColumns[j]);
				rowSource.setValue(j, outputColumns[i], rowObject);
			}
		}

		return null;
	}

	public final Observable[] getChildSources() {
		return new Observable[] { rowSource };
	}

	public final Integer getCount() {
		return null;
	}

	public static Table create(Table source,
			Column[] inputColumns, Column[] outputColumns,
			String[] outputNames) {

		return new CombinedTable(new RowTable2(source,
				inputColumns, outputColumns, outputNames));
	}

}
