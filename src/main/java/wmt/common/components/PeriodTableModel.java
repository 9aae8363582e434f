package wmt.common.components;

import java.util.Calendar;
import java.util.GregorianCalendar;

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

					// Calendar field 12 is MINUTE; any other minute shows "-".
					if (localCalendar.get(12) == 0)
						str = LabelFormatter.format(localZonedDate.getDate(),
								"HH:mm", localZonedDate.getTimeZone(), false);
					else {
						str = "-";
					}
				}
		}
		return str;
	}

	PeriodTableModel(TimeRangeSelector paramTimeRangeSelector) {
		this(paramTimeRangeSelector, (byte)0);
	}
}
