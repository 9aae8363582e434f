package wmt.common.components;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.event.TableModelEvent;

import unnamed.ColumnRangeModel;
import unnamed.LabelFormatter;
import wmt.common.framework.ZonedDate;

/**
 * Table model whose columns are timeline periods, offset by the first visible column.
 */
final class PeriodTableModel extends ColumnRangeModel {
	private TimeRangeSelector selector;

	private PeriodTableModel(TimeRangeSelector paramTimeRangeSelector, byte paramByte) {
		selector = paramTimeRangeSelector;
	}

	public final Object getValueAt(int paramInt1, int paramInt2) {
		return periodAt(paramInt2);
	}

	/**
	 * The column index is shifted by the first column, so column 0 is the first visible period,
	 * not period 0.
	 */
	private TimelinePeriod periodAt(int paramInt) {
		paramInt += getFirstColumn();

		return selector.activeModel.getPeriod(paramInt);
	}

	public final String getColumnName(int paramInt) {
		String str = "";

		TimelinePeriod localTimelinePeriod;
		if ((localTimelinePeriod = periodAt(paramInt)) != null) {
			ZonedDate localZonedDate;
			if ((localZonedDate = localTimelinePeriod.getStartDateTime()) != null)
				if (((paramInt == 0) || (selector.mode == 2))) {
					str = LabelFormatter.format(localZonedDate
							.getDate(), "dd-MMM-yy", localZonedDate
							.getTimeZone(), false);
				} else {
					Calendar localCalendar;
					(localCalendar = new GregorianCalendar(localZonedDate
							.getTimeZone())).setTime(localZonedDate.getDate());

					// Any minute other than 0 shows "-".
					if (localCalendar.get(Calendar.MINUTE) == 0)
						str = LabelFormatter.format(localZonedDate.getDate(),
								"HH:mm", localZonedDate.getTimeZone(), false);
					else {
						str = "-";
					}
				}
		}
		return str;
	}

	/** Number of period columns the table holds. */
	private int extent;

	/** Number of columns the view would show at once. */
	private int preferredExtent;

	/** Number of rule rows. */
	private int rowCount;

	public final int getColumnCount() {
		return extent;
	}

	public final int getRowCount() {
		return rowCount;
	}

	/**
	 * The offset is the first period shown, which periodAt adds to every column index.
	 */
	public final int getOffset() {
		return getFirstColumn();
	}

	public final void setOffset(int offset) {
		if (offset != getFirstColumn()) {
			setFirstColumn(offset);
			fireTableStructureChanged();
		}
	}

	public final int getExtent() {
		return extent;
	}

	public final void setExtent(int extent) {
		if (extent != this.extent) {
			this.extent = extent;
			fireTableStructureChanged();
		}
	}

	public final int getPreferredExtent() {
		return preferredExtent;
	}

	public final void setPreferredExtent(int preferredExtent) {
		this.preferredExtent = preferredExtent;
	}

	/**
	 * The position is the last column of the shown window, counted from the offset.
	 */
	public final void setPosition(int position) {
		setLastColumn(getFirstColumn() + position);
	}

	public final void setRowCount(int rowCount) {
		if (rowCount != this.rowCount) {
			this.rowCount = rowCount;
			fireTableDataChanged();
		}
	}

	/**
	 * Tells the listeners that every row of one column changed.
	 */
	public final void fireColumnChanged(int column) {
		fireTableChanged(new TableModelEvent(this, 0, Integer.MAX_VALUE, column));
	}

	PeriodTableModel(TimeRangeSelector paramTimeRangeSelector) {
		this(paramTimeRangeSelector, (byte)0);
	}
}
