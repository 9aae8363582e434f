/*
 * A TimeScale step for month boundaries whose label is the month and two-digit year when labels
 * are enabled, drawn in grey.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.LabelFormatter;

public final class MonthBoundaryScale implements TimeScale
{
	private static final DateFormat monthFormat = new SimpleDateFormat("MMM yy");
	private TimeScale previous;
	private TimeScale next;
	private boolean showLabels;

	public MonthBoundaryScale(boolean flag, TimeScale timescale, TimeScale timescale1)
	{
		showLabels = flag;
		previous = timescale;
		// The parent is the second argument and the child is left null, so getChild returns null.
		next = null;
	}

	/**
	 * True only at exactly midnight on the first of the month; seconds are not checked.
	 */
	public boolean isDayStart(Calendar calendar)
	{
		if(calendar.get(Calendar.DAY_OF_MONTH) == 1 && calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0)
			return true;

		return false;
	}

	public long getDuration()
	{
		return 2419200000L;
	}

	public TimeScale getChild()
	{
		return next;
	}

	public TimeScale getParent()
	{
		return previous;
	}

	public String formatLabel(Calendar calendar)
	{
		if(!showLabels)
		{
			// With labels disabled every boundary gets an empty label.
			return "";
		}
		else
		{
			return LabelFormatter.format(monthFormat, calendar);
		}
	}

	public Color getColor()
	{
		// A new grey Color is made on each call.
		return new Color(0xa0a0a0);
	}
}
