package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import wmt.common.components.ChartRenderer;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.TimelinePeriod;
import wmt.common.gui.utilities.ZoomModel;
import wmt.common.gui.views.ChartTooltip;

/**
 * Chart layer that shades the background of every period holding data under its key, so the
 * periods that have such data stand out; it paints nothing else.
 */
final class HighlightRenderer implements ChartRenderer
{
    private static final Color SHADE = new Color(255, 255, 204);

    private final PeriodDataKey key;
    private ZoomModel scale;
    private ItemSource periods;
    private double minValue;
    private double maxValue;

    HighlightRenderer(PeriodDataKey key)
    {
        this.key = key;
    }

    public final void setScale(ZoomModel scale)
    {
        this.scale = scale;
    }

    public final void setTheme(ItemSource periods)
    {
        this.periods = periods;
    }

    public final void setMinValue(double min)
    {
        minValue = min;
    }

    public final void setMaxValue(double max)
    {
        maxValue = max;
    }

    public final double getMinValue()
    {
        return minValue;
    }

    public final double getMaxValue()
    {
        return maxValue;
    }

    public final void setSpacing(int spacing)
    {
    }

    public final ChartTooltip createLayout(Dimension size)
    {
        return null;
    }

    /**
     * Each period with data fills its index slot across the whole height.
     */
    public final void paintBackground(Graphics2D graphics, Dimension size)
    {
        if (periods == null || scale == null || !scale.isValid())
            return;
        graphics.setColor(SHADE);
        for (int i = periods.getStartIndex(); i < periods.getEndIndex(); i++)
        {
            Object item = periods.getItem(i);
            if (item instanceof TimelinePeriod && ((TimelinePeriod) item).getData(key) != null)
            {
                int left = scale.toPixel(i);
                graphics.fillRect(left, 0, scale.toPixel(i + 1) - left, size.height);
            }
        }
    }

    public final void paintForeground(Graphics2D graphics, Dimension size)
    {
    }

    public final void paintOverlay(Graphics2D graphics, Dimension size)
    {
    }

    public final Dimension getPreferredSize()
    {
        return new Dimension();
    }

    public final Dimension getMinimumSize()
    {
        return new Dimension();
    }
}
