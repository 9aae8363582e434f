/*
 * A date spinner model whose value lives in a ZonedDate, so each step adds the calendar field in
 * that date's own time zone. The next and previous values are computed from the holder without
 * changing it, and they are null past the end or start bound.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SpinnerDateModel;

import wmt.common.framework.ZonedDate;

public final class ZonedDateSpinnerModel extends SpinnerDateModel {

	private ZonedDate dateHolder;

	public ZonedDateSpinnerModel(ZonedDate dateHolder) {
		// Without a holder the model starts at the current time in the default zone.
		if (dateHolder == null) {
			this.dateHolder = new ZonedDate(new Date(
					System.currentTimeMillis()), TimeZone.getDefault());
		} else {
			this.dateHolder = dateHolder;
		}
	}

	public final Object getNextValue() {
		Calendar local;
		local = Calendar.getInstance(dateHolder.getTimeZone());
		local.setTime(dateHolder.getDate());
		local.add(super.getCalendarField(), 1);
		Date result = local.getTime();
		if ((super.getEnd() != null)
				&& (super.getEnd().compareTo(result) < 0)) {
			return null;
		}
		return result;
	}

	public final Object getPreviousValue() {
		Calendar local;
		local = Calendar.getInstance(dateHolder.getTimeZone());
		local.setTime(dateHolder.getDate());
		local.add(super.getCalendarField(), -1);
		Date result = local.getTime();
		if ((super.getStart() != null)
				&& (super.getStart().compareTo(result) > 0)) {
			return null;
		}
		return result;
	}

	public final Object getValue() {
		if (dateHolder == null) {
			return null;
		}
		return dateHolder.getDate();
	}

	public final void setValue(Object paramObject) {
		// A null holder and any value that is not a Date, null included, throw; the message reads
		// "null value" in every case.
		if ((dateHolder == null || (!(paramObject instanceof Date)))) {
			throw new IllegalArgumentException("null value");
		}

		// Listeners are told only when the date actually changes.
		if (!dateHolder.getDate().equals(paramObject)) {
			dateHolder = dateHolder.withDate((Date) paramObject);
			fireStateChanged();
		}
	}

	public final void setDateHolder(ZonedDate dateHolder) {
		// Null is accepted here; afterwards getValue returns null and setValue throws until a
		// holder is set.
		this.dateHolder = dateHolder;
		fireStateChanged();
	}

	public final ZonedDate getDateHolder() {
		return dateHolder;
	}
}
