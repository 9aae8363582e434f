package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Calendar;

import wmt.common.components.ChartRenderer;
import wmt.common.components.LineStyle;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;
import wmt.common.gui.views.TimeScale;
import wmt.common.gui.views.UnitFormatter;

/**
 * The axes layer of a chart row: a grid line at the start of each period of the time scale, in the
 * scale's colour, the period labels unless the axis is hidden, and, where a value format is given,
 * the row's highest and lowest values at its left edge. The calendar provider turns each column of
 * the chart's data into the instant it stands for.
 */
public final class AxisConfig implements ChartRenderer
{
	private static final Color VALUE_GRID = new Color(0xe0e0e0);

	private final TimeScale timeScale;
	private final boolean axisHidden;
	private final boolean gridShown;
	private final UnitFormatter valueFormat;
	private final int labelInset;
	private final CalendarProvider calendars;
	private ZoomModel scale;
	private ItemSource data;
	private double minValue;
	private double maxValue;
	private int index;

	public AxisConfig(TimeScale timeScale, boolean axisHidden, boolean gridShown, UnitFormatter valueFormat,
		int labelInset, CalendarProvider calendars)
	{
		this.timeScale = timeScale;
		this.axisHidden = axisHidden;
		this.gridShown = gridShown;
		this.valueFormat = valueFormat;
		this.labelInset = labelInset;
		this.calendars = calendars;
	}

	public final void setScale(ZoomModel scale)
	{
		this.scale = scale;
	}

	public final void setTheme(ItemSource theme)
	{
		this.data = theme;
	}

	public final void setMinValue(double min)
	{
		minValue = min;
	}

	public final void setMaxValue(double max)
	{
		maxValue = max;
	}

	/**
	 * The axes hold no values of their own, so they do not widen the row's range.
	 */
	public final double getMinValue()
	{
		return Double.NaN;
	}

	public final double getMaxValue()
	{
		return Double.NaN;
	}

	/**
	 * The spacing value is the hovered column, whose period label createLayout gives.
	 */
	public final void setSpacing(int spacing)
	{
		index = spacing;
	}

	public final ChartTooltip createLayout(Dimension size)
	{
		if (axisHidden || !isReady() || index < data.getStart() || index >= data.getEnd())
		{
			return null;
		}
		Calendar calendar = calendars.toCalendar(data, index);
		return new ChartTooltip(scale.toPixel(index + 0.5f), size.height, new LineStyle(""),
			timeScale.formatLabel(calendar), false);
	}

	public final void paintBackground(Graphics2D graphics, Dimension size)
	{
		if (!isReady())
		{
			return;
		}
		if (gridShown)
		{
			graphics.setColor(VALUE_GRID);
			// Quarter lines across the value range.
			for (int i = 1; i < 4; i++)
			{
				int y = (size.height - 1) * i / 4;
				graphics.drawLine(0, y, size.width, y);
			}
		}
		graphics.setColor(timeScale.getColor());
		for (int i = data.getStart(); i < data.getEnd(); i++)
		{
			if (timeScale.isDayStart(calendars.toCalendar(data, i)))
			{
				int x = scale.toPixel(i);
				graphics.drawLine(x, 0, x, size.height);
			}
		}
	}

	public final void paintForeground(Graphics2D graphics, Dimension size)
	{
	}

	public final void paintOverlay(Graphics2D graphics, Dimension size)
	{
		if (!isReady())
		{
			return;
		}
		FontMetrics metrics = graphics.getFontMetrics();
		graphics.setColor(Color.DARK_GRAY);
		if (!axisHidden)
		{
			for (int i = data.getStart(); i < data.getEnd(); i++)
			{
				Calendar calendar = calendars.toCalendar(data, i);
				if (timeScale.isDayStart(calendar))
				{
					String label = timeScale.formatLabel(calendar);
					if (label != null && label.length() > 0)
					{
						graphics.drawString(label, scale.toPixel(i) + 2, size.height - metrics.getDescent());
					}
				}
			}
		}
		if (valueFormat != null && !Double.isNaN(minValue) && !Double.isNaN(maxValue))
		{
			graphics.drawString(valueFormat.formatWithUnit(maxValue), labelInset + 2, metrics.getAscent());
			graphics.drawString(valueFormat.formatWithUnit(minValue), labelInset + 2,
				size.height - metrics.getDescent() - (axisHidden ? 0 : metrics.getHeight()));
		}
	}

	public final Dimension getPreferredSize()
	{
		return new Dimension(0, 0);
	}

	public final Dimension getMinimumSize()
	{
		return new Dimension(0, 0);
	}

	private boolean isReady()
	{
		return data != null && scale != null && scale.isValid();
	}
}
