/*
 * Represents a time span between two zoned dates, with a per-key map of Model values, and folds
 * several such spans into one. The span's length in whole seconds is fixed at construction.
 * sumPeriodRange groups every period's values by key, widens the span to the earliest start and
 * latest end, and lets each key's first value combine its whole group. compareTo orders periods by
 * start instant, and merge copies another period's values over this one's; both assert equal
 * lengths.
 */
package wmt.common.components;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ContextValidator;
import unnamed.Expression;
import unnamed.LabelFormatter;
import unnamed.ReflectionUtil;

import wmt.common.framework.ZonedDate;

public final class TimelinePeriod implements Comparable, Expression
{
	private final ZonedDate _startDateTime;
	private final ZonedDate _endDateTime;
	/**
	 * Values keyed by PeriodDataKey. The copy constructor, merge and sumPeriodRange copy entries
	 * and share the Model objects.
	 */
	private final HashMap _data = new HashMap(1);
	private final long _numberOfSeconds;

	public TimelinePeriod(ZonedDate startDateTime, ZonedDate endDateTime)
	{
		if (startDateTime == null || endDateTime == null)
			throw new NullPointerException();
		_startDateTime = startDateTime;
		_endDateTime = endDateTime;
		// The millisecond gap divided by 1000 and truncated. For example, 10:00:00.000 to
		// 10:15:00.500 is 900500 ms, so 900 s. An end before the start gives a negative count.
		_numberOfSeconds = (getEndDateTime().getDate().getTime() - getStartDateTime().getDate()
				.getTime()) / 1000L;
	}

	public TimelinePeriod(TimelinePeriod other)
	{
		// Shares the other period's date objects but copies its map entries into a separate map,
		// so later addData on either copy leaves the other alone.
		this(other._startDateTime, other._endDateTime);
		_data.putAll(other._data);
	}

	public final ZonedDate getStartDateTime()
	{
		return _startDateTime;
	}

	public final ZonedDate getEndDateTime()
	{
		return _endDateTime;
	}

	public final void addData(PeriodDataKey key, Model value)
	{
		ContextValidator.requireNonNull(key, value);
		// A second value for the same key replaces the first.
		_data.put(key, value);
	}

	public final Model getData(PeriodDataKey key)
	{
		return (Model)_data.get(key);
	}

	public static TimelinePeriod sumPeriodRange(List periodRange)
	{
		// Elements must be TimelinePeriod instances; otherwise toArray into this array type throws
		// ArrayStoreException.
		return sumPeriodRange((TimelinePeriod[])periodRange
				.toArray(new TimelinePeriod[periodRange.size()]));
	}

	public static TimelinePeriod sumPeriodRange(TimelinePeriod periodRange[])
	{
		if (periodRange == null)
			throw new NullPointerException();
		int periodCount = periodRange.length;
		// Empty input yields null, and a single period is returned as the same instance, not a
		// copy.
		if (periodCount < 1)
			return null;
		if (periodCount < 2)
			return periodRange[0];
		java.util.Map dataRangeMap = new HashMap();
		TimelinePeriod firstPeriod = periodRange[0];
		addPeriodDataToDataRanges(dataRangeMap, firstPeriod);
		// New ZonedDate objects keep the result from sharing dates with the input periods.
		ZonedDate summarizedStartDate = new ZonedDate(firstPeriod.getStartDateTime().getDate(),
				firstPeriod.getStartDateTime().getTimeZone());
		ZonedDate summarizedEndDate = new ZonedDate(firstPeriod.getEndDateTime().getDate(),
				firstPeriod.getEndDateTime().getTimeZone());
		for (int i = 1; i < periodCount; i++)
		{
			TimelinePeriod period = periodRange[i];
			addPeriodDataToDataRanges(dataRangeMap, period);
			// The strict before/after checks mean that on equal instants the earlier-listed
			// period's time zone is kept. For example, 10:00-10:15, 09:45-10:00 and 10:15-10:30
			// sum to 09:45-10:30.
			if (period.getStartDateTime().getDate().before(summarizedStartDate.getDate()))
				summarizedStartDate = new ZonedDate(period.getStartDateTime().getDate(),
						period.getStartDateTime().getTimeZone());
			if (period.getEndDateTime().getDate().after(summarizedEndDate.getDate()))
				summarizedEndDate = new ZonedDate(period.getEndDateTime().getDate(), period
						.getEndDateTime().getTimeZone());
		}

		TimelinePeriod summarizedPeriod = new TimelinePeriod(summarizedStartDate,
				summarizedEndDate);
		for (Iterator iterator = dataRangeMap.keySet().iterator(); iterator.hasNext();)
		{
			PeriodDataKey dataKey = (PeriodDataKey)iterator.next();
			List periodDataRange = (List)dataRangeMap.get(dataKey);
			Model periodDataRangeArray[] = (Model[])periodDataRange
					.toArray(new Model[periodDataRange.size()]);
			// The first collected value combines the whole list, itself included; a key missing
			// from some periods is combined only from the periods that have it.
			Model summarizedPeriodValue = periodDataRangeArray[0].combine(periodDataRangeArray);
			summarizedPeriod.addData(dataKey, summarizedPeriodValue);
		}

		return summarizedPeriod;
	}

	private static void addPeriodDataToDataRanges(Map dataRangeMap, TimelinePeriod period)
	{
		for (Iterator iterator = period._data.keySet().iterator(); iterator.hasNext();)
		{
			PeriodDataKey dataKey = (PeriodDataKey)iterator.next();
			List dataRange = (List)dataRangeMap.get(dataKey);
			if (dataRange == null)
			{
				dataRange = new ArrayList();
				dataRangeMap.put(dataKey, dataRange);
			}
			// Values are appended in input order, so each list follows the order of periodRange.
			dataRange.add(period._data.get(dataKey));
		}

	}

	public final long getNumberOfSeconds()
	{
		return _numberOfSeconds;
	}

	public final int compareTo(Object obj)
	{
		// Objects that are not periods compare as equal.
		if (!(obj instanceof TimelinePeriod))
			return 0;
		TimelinePeriod other = (TimelinePeriod)obj;
		assert getNumberOfSeconds() == other.getNumberOfSeconds();
		// Only start instants are compared; with assertions enabled, periods of different lengths
		// fail.
		return getStartDateTime().getDate().compareTo(other.getStartDateTime().getDate());
	}

	public final void merge(TimelinePeriod other)
	{
		assert getStartDateTime().equals(other.getStartDateTime())
				&& getNumberOfSeconds() == other.getNumberOfSeconds();
		// Entries from the other period overwrite this period's values under the same keys; the
		// dates are not changed.
		_data.putAll(other._data);
	}

	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("TimelinePeriod");
		// Full date with medium time, in the default locale.
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM);
		buffer.append(LabelFormatter.format(dateFormat, _startDateTime.toCalendar()));
		buffer.append(" - ");
		buffer.append(LabelFormatter.format(dateFormat, _endDateTime.toCalendar()));
		buffer.append(" ");
		buffer.append(_data);
		return buffer.toString();
	}

	public final boolean equals(Object obj)
	{
		return ReflectionUtil.fieldsEqual(this, obj);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}
}
