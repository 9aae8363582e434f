/*
 * Formats ZonedDate values with a SimpleDateFormat, either in the local default zone or in each
 * date's own zone. When a secondary format is given, a tenths-of-a-second digit is spliced into
 * the primary output at a marker. The formatter changes its own formats and remembers the last
 * zone applied.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import wmt.common.framework.ZonedDate;

public final class TimestampFormatter
{

	public TimestampFormatter(SimpleDateFormat primary, SimpleDateFormat secondary, boolean localZone)
	{
		useLocalZone = localZone;
		primaryFormat = primary;
		secondaryFormat = secondary;
		// In local mode the zone is fixed once here, and format never changes it again.
		if(useLocalZone)
		{
			primaryFormat.setTimeZone(TimeZone.getDefault());
			if(secondaryFormat != null)
				secondaryFormat.setTimeZone(TimeZone.getDefault());
		}
	}

	public final String format(ZonedDate zonedDate)
	{
		// The calendar is built in the date's own zone so the primary format can take that
		// calendar.
		Calendar calendar = new GregorianCalendar(zonedDate.getTimeZone());
		calendar.setTime(zonedDate.getDate());
		// The zone is applied only when it differs from the last call's; the check is null-safe.
		if(!useLocalZone && !ContextValidator.equalsNullSafe(zonedDate.getTimeZone(), lastZone))
		{
			applyZone(primaryFormat, useLocalZone, (GregorianCalendar) calendar);
			lastZone = zonedDate.getTimeZone();
		}
		Date date = calendar.getTime();
		if(secondaryFormat != null)
		{
			String text = primaryFormat.format(date);
			// The primary pattern must produce the four-character marker; it is replaced by "."
			// and the tenths digit.
			int markerIndex = text.indexOf("~!@#");
			// A date before the epoch gives a negative remainder, so it is shifted into range.
			long l = ((date.getTime() % 1000L) + 1000L) % 1000L;
			// Keeps only the tenths: 1234567 ms gives 567, then 5; −1 ms gives 999, then 9.
			l /= 100L;
			return new StringBuffer().append(text.substring(0, markerIndex)).append(".").append(l).append(text.substring(markerIndex + 4)).toString();
		} else
		{
			return primaryFormat.format(date);
		}
	}

	/**
	 * Sets the default zone in local mode, otherwise the given calendar; a null format is ignored.
	 */
	private static void applyZone(SimpleDateFormat format, boolean localZone, GregorianCalendar calendar)
	{
		if(format != null)
		{
			if(localZone)
				format.setTimeZone(TimeZone.getDefault());
			else
				format.setCalendar(calendar);
		}
	}

	private final SimpleDateFormat primaryFormat;
	private final SimpleDateFormat secondaryFormat;
	private TimeZone lastZone;
	private final boolean useLocalZone;
}
