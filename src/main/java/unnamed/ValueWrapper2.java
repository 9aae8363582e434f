package unnamed;

import portal.publishers.Table;
import wmt.common.framework.StatusValue;

final class ValueWrapper2 implements ValueFetcher {
	public StatusValue fetch(Table table, int aRow, int aColumn) {

		// The column argument is ignored; every cell of a row shows its value column.
		StatusValue rowValue = (StatusValue) table.getValue(aRow, AccessMode.VALUE_COLUMN);

		// copy the value cell of the row and return it
		return new StatusValue(rowValue);
	}
}
