package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This is a row accessor that stores a fixed number of rows in a list.
 */
public final class RowArray implements RowAccessor {
	private final List rows = new ArrayList();

	/**
	 * Create a new row array with the given rows. No rows can be added
	 * afterwards.
	 */
	public RowArray(RowMap... rws) {
		// The list can never grow after construction, so indices stay valid.
		rows.addAll(Arrays.asList(rws));
	}
	/**
	 * Read the column value at the given row, find the row object and
	 * ask for the value in that row.
	 */
	public final Object getValue(int row, Column column) {
		// An index outside the array throws from the list.
		RowMap rowConstraints = (RowMap)rows.get(row);
		return rowConstraints.get(column);
	}

	/**
	 * Gets the columns of the row at position 0, so all the rows should have
	 * the same columns.
	 */
	public final Column[] getColumns2() {
		// An empty row array throws here, since there is no row 0.
		return ((RowMap)rows.get(0)).getColumns();
	}

	/** Get the number of rows in this array. */
	public final int size() {
		return rows.size();
	}

}
