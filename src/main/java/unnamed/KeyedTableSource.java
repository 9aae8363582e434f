package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.ErrorList;
import portal.publishers.FunctionPublisher;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * The rows of a table grouped by the values of its key columns: its value maps each key, a list
 * of the key values in column order, to the rows that carry it, in table order. Lookups take the
 * key as an array in the same order.
 */
public final class KeyedTableSource implements ValueSource2 {

	/** The key columns, in key order. */
	final Column[] columns;
	private final FunctionPublisher publisher;

	public KeyedTableSource(final Table table, final Column firstKey, final Column secondKey) {
		this.columns = new Column[] { firstKey, secondKey };
		this.publisher = new FunctionPublisher(new GroupByCollector(this, table), table);
	}

	/** The rows by key; empty while the table is not read. */
	public final Map getEntries() {
		final Object value = publisher.getValue();
		return value == null ? Collections.EMPTY_MAP : (Map) value;
	}

	public final Map getValue() {
		return getEntries();
	}

	/** The column's value in the first row with the key, or the fallback when no row has it. */
	public final Object invoke(final Column column, final Object fallback, final Object[] key) {
		final List group = (List) getEntries().get(Arrays.asList(key));
		if (group == null || group.isEmpty())
			return fallback;
		return ((RowMap) group.get(0)).get(column);
	}

	/** The column's values in every row with the key, in table order. */
	public final List invoke(final Column column, final Object[] key) {
		final List values = new ArrayList();
		final List group = (List) getEntries().get(Arrays.asList(key));
		if (group != null) {
			for (int i = 0; i < group.size(); i++)
				values.add(((RowMap) group.get(i)).get(column));
		}
		return values;
	}

	/** Same as invoke with a fallback. */
	public final Object execute(final Column column, final Object fallback, final Object[] key) {
		return invoke(column, fallback, key);
	}

	/** The grouping is read only. */
	public final boolean matches(final Object condition) {
		return false;
	}

	public final boolean isEditable() {
		return publisher.isEditable();
	}

	public final boolean isVisible() {
		return publisher.isVisible();
	}

	public final ErrorList getState() {
		return publisher.getState();
	}

	public final void attach(final Refreshable3 listener) {
		publisher.attach(listener);
	}

	public final void detach(final Refreshable3 listener) {
		publisher.detach(listener);
	}

	public final boolean isActive() {
		return publisher.isActive();
	}
}
